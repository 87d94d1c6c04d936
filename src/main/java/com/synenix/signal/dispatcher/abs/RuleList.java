/*
 * Self-typed list contract whose append, remove and default-rule calls return T for chaining.
 */
package com.synenix.signal.dispatcher.abs;

public interface RuleList<T extends RuleList,V> {

   void init();
   void release();
   T append(V item);
   T remove(V item);
   T withDefaultRules();
}
