// Stand-in for the ad SDK's ad info (the SDK is not served); no ad is ever shown, so none is made.
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;
    private final Double publisherRevenue;

    public ATAdInfo(double ecpm, Double publisherRevenue) {
        this.ecpm = ecpm;
        this.publisherRevenue = publisherRevenue;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }
}
