package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of the function classes: a {@link Lambda} of the given arity. */
public abstract class FunctionLambda<R> extends Lambda<R> {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
