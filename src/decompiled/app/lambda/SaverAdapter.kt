/*
 * Forwards both interface calls straight to the saver and restorer functions given at
 * construction.
 */
package app.lambda

class SaverAdapter(
    @JvmField val saver: Function2<Any?, Any?, Any?>,
    @JvmField val restorer: Function1<Any?, Any?>
) : r0.l_2 {
    override fun b(scope: r0.b_2, value: Any?): Any? = saver(scope, value)
    override fun f(value: Any?): Any? = restorer(value)
}
