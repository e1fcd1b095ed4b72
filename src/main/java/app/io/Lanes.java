/*
 * Holds two shared IndexedOption constants, built once with arguments 1 and 2.
 */
package app.io;

import common.IndexedOption;

public abstract class Lanes {
   public static final IndexedOption first;
   public static final IndexedOption second;

   static {
      first = new IndexedOption(1);
      second = new IndexedOption(2);
   }
}
