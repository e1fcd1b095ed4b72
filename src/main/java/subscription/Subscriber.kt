package subscription

/** Something that follows session changes. */
interface Subscriber
