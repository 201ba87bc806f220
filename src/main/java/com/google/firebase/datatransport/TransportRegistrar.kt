package com.google.firebase.datatransport

import v6.o_2

/** Firebase's transport component registration: the transport factory built for a container. */
object TransportRegistrar {
    @JvmStatic
    fun a(container: o_2): Any = TransportFactory(container)

    /** A factory of event transports bound to the components it was built from. */
    class TransportFactory(val container: o_2)
}
