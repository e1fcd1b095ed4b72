package lf

/** Base of the function classes, under the name the Kotlin files use. */
typealias o_2 = lambdas.FunctionLambda<Any>
