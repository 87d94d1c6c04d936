package com.garrora.xol.newclass.interact.base.model;

/**
 * One interaction event a fragment keeps in its queue of cached events
 * (TransactionFragment.mInteractEventBundles) until it can handle it.
 */
public class InteractEventBundle {
}
