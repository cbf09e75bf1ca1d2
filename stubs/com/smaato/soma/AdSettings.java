// Stand-in for Smaato's AdSettings: holds the ids; nothing is sent anywhere.
package com.smaato.soma;

public class AdSettings {
	private long publisherId, adspaceId;

	public void setPublisherId(long publisherId) {
		this.publisherId = publisherId;
	}

	public void setAdspaceId(long adspaceId) {
		this.adspaceId = adspaceId;
	}
}
