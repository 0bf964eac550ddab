package unnamed;

/** The publisher's handle on a subscription. */
public interface Subscription {}
