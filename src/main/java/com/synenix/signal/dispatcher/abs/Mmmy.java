package com.synenix.signal.dispatcher.abs;

/**
 * Self-typed builder. append, remove and withDefaultRules return T so that calls can be chained.
 */
public interface Mmmy<T extends Mmmy,V> {

   void init();
   void release();
   T append(V t);
   T remove(V t);
   T withDefaultRules();
}
