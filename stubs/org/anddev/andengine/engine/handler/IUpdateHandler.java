// Stand-in for AndEngine's IUpdateHandler: called on each tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float seconds);

	void reset();
}
