/*
 * A shared Kotlin function of zero arguments that does nothing and returns Unit, usable wherever a
 * callback is required.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
   public static final NoOpCallback INSTANCE = new NoOpCallback(0);

   public NoOpCallback(int arity) {
      super(arity);
   }

   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
