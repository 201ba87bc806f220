/*
 * Wraps MemberLoader.loadFunction as a two-argument callable reference. invoke calls loadFunction
 * on the loader with the function proto, while the name, signature and owner describe that target
 * to reflection. INSTANCE is one shared object built with arity 2, matching the two parameters.
 */
package app.reflect.loader

import app.reflect.api.DeclarationContainer
import app.reflect.deserialization.MemberLoader
import app.reflect.metadata.FunctionProto
import app.reflect.runtime.CallableFunctionRef
import app.reflect.runtime.ReflectionHolder
import kotlin.jvm.functions.Function2

public class LoadFunctionReference(arity: Int) : CallableFunctionRef(arity), Function2<MemberLoader, FunctionProto, Any?> {

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    /**
     * p0 is the receiver and p1 the argument, so this reference works as an unbound (loader,
     * proto) function.
     */
    override fun invoke(p0: MemberLoader, p1: FunctionProto): Any? {
        return p0.loadFunction(p1)
    }

    override fun getOwner(): DeclarationContainer {
        return ReflectionHolder.factory.classOf(MemberLoader::class.java)
    }

    override fun getName(): String {
        return "loadFunction"
    }

    public companion object {
        @JvmField
        public val INSTANCE: LoadFunctionReference = LoadFunctionReference(2)
    }
}
