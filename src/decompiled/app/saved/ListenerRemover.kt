package app.saved

import i0.z0_2

class ListenerRemover(@JvmField val value: Any?) : e.c_2 {

    // Unregisters the observer; only its first occurrence is removed.
    override fun a() {
        val observer = value as w4.e_2
        synchronized(s0.n_2.b) {
            s0.n_2.g = s0.n_2.g - observer
        }
    }

    /**
     * Forwards the result to the callback held inside the wrapper, not to the wrapper itself.
     */
    override fun b(result: Any?) {
        val wrapper = value as z0_2
        (wrapper.value as w4.c_2).invoke(result)
    }
}
