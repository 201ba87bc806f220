// Out of the build (see README): the kinds of SwitchFunction that are copies of library internals
// (kotlin-reflect descriptors, types and Java class resolution, coroutine future completion, view-key
// and counter helpers, disk-cache error flag). They reach into private members of those libraries and
// nothing in the app constructs these kinds; the app's own kinds stay in SwitchFunction.kt.
package app.preview

import analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import annotations.LazyAnnotations
import builtins.ArrayTypeHolder
import builtins.PrimitiveType
import cache.DiskCache
import classids.ClassIds
import collect.Accumulator
import com.facebook.applinks.b_2
import com.google.android.gms.internal.ads.Gn
import com.google.android.gms.internal.ads.Pj
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import context.DeserializationContext
import contextutil.ContextUtils
import descriptors.ClassDescriptor
import descriptors.ClassDescriptorLike
import descriptors.ClassOrPackageFragmentDescriptor
import descriptors.DeclarationKind
import descriptors.ModuleBuiltIns
import descriptors.NoSourceFile
import descriptors.TypeParameterRef
import descriptorutil.DescriptorUtils
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javamodel.ClassLiteralValue
import javamodel.JavaAnnotation
import javamodel.JavaClassifierType
import javamodel.JavaMethod
import javamodel.JavaTypeParameter
import keys.KeyUtils
import lambda.BaseLambda
import lazyjava.ClassMemberIndex
import lazyjava.JavaClassMemberScope
import lazyjava.LazyJavaClass
import lazyjava.LazyTypeParameterDescriptor
import mapping.AnnotationMapper
import metadata.TypeTable
import modules.ColorItem
import modules.LazyPackageDescriptor
import modules.ModuleContext
import app.music2.PlayState
import app.music2.PlayState2
import names.FqName
import packages.DeserializedClassDescriptor
import platform.CollectionMappings
import platform.mapping.DeclarationProvider
import refine.TypeRefinerRef
import resolve.ClassKey
import resolve.ClassResolver
import resolvecontext.ResolverContext
import scopes.ClassMemberScope
import scopes.LazyClassDescriptor
import support.FqNames
import support.UpperBoundEraser
import app.ui.template.ListDiffCallback
import typeattr.TypeAttr
import typeattr.TypeUsage
import typeparams.TypeParameterResolver
import types.KotlinType
import types.SimpleType
import types.TypeConstructorSubstitution
import types.TypeParameterUsage
import types.TypeRefiner
import types.TypeSubstitutor
import types.TypeUtils
import util.DialogUtils
import views.ViewKeys
import work.FutureHolder

/**
 * A single function object that runs one of many unrelated operations, picked by selector. target
 * is the captured object each branch casts to its own expected type, and p0 is the call's
 * argument. A target or argument of the wrong type fails with a ClassCastException at the branch's
 * first cast.
 */
class SwitchFunction(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : BaseLambda(1), Function1<Any?, Any?> {

    /**
     * Only the descriptor is kept as target, and the selector is fixed at 29. No case below
     * matches 29, so invoke on such an instance runs the else branch.
     */
    constructor(
        descriptor: ClassDescriptor,
        typeUsage: TypeUsage,
        type: SimpleType,
        typeAttr: TypeAttr
    ) : this(descriptor, 29)
    override fun invoke(p0: Any?): Any? {
        // Each selector value is only a dispatch key, and any value without a case of its own
        // falls to the else branch at the end.
        when (selector) {
            // True when the key of the item is in the shared map.
            21 -> {
                return AnalyticsLogger.map.containsKey(KeyUtils.keyOf(target as ColorItem))
            }
            19 -> {
                // The method is kept only if it is not synthetic and is not one of an enum's
                // values() with no parameters or valueOf(String). For example, on an enum
                // valueOf(String) gives false, while valueOf(Int) or any method of a non-enum
                // class gives true.
                val candidate = p0 as Method
                if (!candidate.isSynthetic) {
                    val klass = (target as ClassLiteralValue).klass
                    if (!klass.isEnum ||
                        !(candidate.name == "values" && candidate.parameterTypes.size == 0 ||
                                candidate.name == "valueOf" && Arrays.equals(
                                    candidate.parameterTypes,
                                    arrayOf(String::class.java)
                                ))
                    ) {
                        return true
                    }
                }
                return false
            }
            17 -> {
                val fqName = p0 as FqName
                val module = target as ModuleContext
                return LazyPackageDescriptor(module, fqName, module.storageManager)
            }
            16 -> {
                val builtIns = p0 as ModuleBuiltIns
                return builtIns.builtIns.getArrayType(
                    (target as ArrayTypeHolder).stringType()
                )
            }
            // The result is true only when the candidate is a DECLARATION and its containing
            // class's FqName is a key of mutableToReadOnly. Any other kind gives false without
            // looking at the container.
            15 -> {
                val candidate = p0 as ClassDescriptorLike
                var isMutable = false
                if (candidate.kind == DeclarationKind.DECLARATION) {
                    val mutable = candidate.containingDeclaration as ClassDescriptor
                    if (CollectionMappings.mutableToReadOnly.containsKey(DescriptorUtils.getFqName(mutable))) {
                        isMutable = true
                    }
                }
                return isMutable
            }
            14 -> {
                // getAndIncrement returns the value held before the increment, so successive calls
                // give 0, 1, 2 and so on from a fresh counter.
                return ((target as Pj).q as AtomicInteger).getAndIncrement()
            }
            12 -> {
                // The entry's key is ignored. The result is true when the key derived from the
                // entry's View is in the target collection.
                val entry = (p0 as Map.Entry<*, *>)
                return (target as Collection<*>).contains(ViewKeys.keyOf(entry.value as View))
            }
            11 -> {
                // The type parameter's upper bound is erased for the given usage. A parameter
                // already in the visited set of the type attributes skips straight to the
                // fallback, which stops endless recursion on self-referencing bounds such as T :
                // Comparable<T>.
                val usage = p0 as TypeParameterUsage
                val typeParameter = usage.typeParameter
                val eraser = target as UpperBoundEraser
                val typeAttr = usage.typeAttr
                val visitedTypeParameters = typeAttr.visited
                if (visitedTypeParameters == null ||
                    !visitedTypeParameters.contains(typeParameter.original)
                ) {
                    val defaultType = typeParameter.defaultType
                    // The set starts empty and is handed to the call along with the visited set.
                    // Whatever it holds afterwards is what the substitution map is built from.
                    val erasedTypeParameters = LinkedHashSet<TypeParameterRef>()
                    b_2.g(defaultType, defaultType, erasedTypeParameters, visitedTypeParameters)
                    // Each collected parameter is mapped from its type constructor to a
                    // projection. Parameters already visited become star projections. The others
                    // get a projection of their own erased upper bound, computed with the current
                    // parameter added to visited, so a later visit of it ends at the check above.
                    val erasedProjections = erasedTypeParameters.associate {
                        val projection =
                            if (visitedTypeParameters != null &&
                                visitedTypeParameters.contains(it)
                            ) {
                                TypeUtils.makeStarProjection(it, typeAttr)
                            } else {
                                val visited = typeAttr.visited
                                val erasedUpperBound = eraser.erasedUpperBound(
                                    it,
                                    typeAttr.copy(
                                        visited = if (visited != null) visited.plus(typeParameter)
                                        else setOf(typeParameter)
                                    )
                                )
                                eraser.projectionComputer.computeProjection(it, typeAttr, eraser, erasedUpperBound)
                            }
                        it.typeConstructor to projection
                    }
                    val substitutor = TypeSubstitutor.create(
                        TypeConstructorSubstitution.createByConstructorsMap(
                            erasedProjections
                        )
                    )
                    val upperBounds = typeParameter.upperBounds
                    // The bounds are substituted through the map just built. When the eraser
                    // returns any bounds it must return exactly one, or require throws
                    // IllegalArgumentException. An empty result falls through to the fallback.
                    val types = eraser.computeUpperBounds(substitutor, upperBounds, typeAttr)
                    if (types.isNotEmpty()) {
                        require(types.size == 1) {
                            "Should only be one computed upper bound if no need to intersect all bounds"
                        }
                        return types.single()
                    }
                }
                return eraser.fallback(typeAttr)
            }
            10 -> {
                val ref = p0 as TypeRefinerRef
                // A refiner is built for the given reference.
                return (target as TypeRefiner).getRefiner(ref).build()
            }
            8 -> {
                // This completes the holder's future from the outcome of the finished work. A null
                // throwable means success, and the future must already be done or require throws.
                // A cancellation cancels the future. Any other error completes it exceptionally
                // with its cause, or with the throwable itself when there is no cause.
                val throwable = p0 as Throwable?
                val holder = target as FutureHolder
                if (throwable == null) {
                    require(holder.future.isDone)
                } else if (throwable is CancellationException) {
                    holder.future.cancel(true)
                } else {
                    holder.future.completeExceptionally(throwable.cause ?: throwable)
                }
                return Unit
            }
            7 -> {
                val source = (target as DeserializedClassDescriptor).source
                // A descriptor with a null source reports NO_SOURCE, so callers never receive null
                // here.
                return source ?: NoSourceFile.NO_SOURCE
            }
            6 -> {

                // A class descriptor is resolved for a key. Contextualizers are asked first, in
                // order, and the first non-null answer wins. Next, ids in notFound and ids with no
                // class data, neither in the key nor found by the finder, give null before any
                // deserialization work.
                val classKey = p0 as ClassKey
                val classResolver = target as ClassResolver
                val classId = classKey.classId
                val components = classResolver.components
                for (contextualizer in components.contextualizers) {
                    val descriptor = contextualizer.findClass(classId)
                    if (descriptor != null) {
                        return descriptor
                    }
                }
                if (ClassResolver.notFound.contains(classId)) return null
                val data = classKey.classData
                    ?: components.classDataFinder.findClassData(classId)
                    ?: return null
                val outerClassId = classId.outerClassId
                val nameResolver = data.nameResolver
                val classProto = data.classProto
                val metadataVersion = data.metadataVersion
                val context: DeserializationContext
                // A top-level class needs a package fragment as its container. A nested class
                // instead needs its outer class resolved first, through the resolver itself.
                if (outerClassId == null) {
                    val packageFqName = classId.packageFqName
                    var parent: ClassOrPackageFragmentDescriptor? = null
                    val fragments = DialogUtils.getPackageFragments(
                        components.module,
                        packageFqName,
                    ).iterator()
                    // The first fragment that is not deserialized, or that declares the class, is the container
                    while (fragments.hasNext()) {
                        val element = fragments.next()
                        // A fragment that is not deserialized is accepted at once. A deserialized
                        // one is accepted only if its member scope lists the short class name.
                        // When no fragment qualifies, resolution returns null.
                        if (element !is DeserializedClassDescriptor) {
                            parent = element
                            break
                        }
                        val shortClassName = classId.shortClassName
                        val memberScope = element.memberScope
                        if (memberScope is ClassMemberScope && memberScope.classNames.contains(shortClassName)) {
                            parent = element
                            break
                        }
                    }
                    val packageFragmentDescriptor = parent ?: return null
                    val typeTable = TypeTable(classProto.typeTable)
                    context = components.createContext(
                        packageFragmentDescriptor,
                        nameResolver,
                        typeTable,
                        b_2.d(classProto.versionRequirementTable),
                        metadataVersion,
                        null
                    )
                } else {
                    // The outer class must resolve to a LazyClassDescriptor that lists this short
                    // name among its inner classes, or the result is null. The nested class then
                    // shares the outer class's deserialization context.
                    val outerClass = classResolver.getClassDescriptor(outerClassId, null)
                    val lazyOuterClass = if (outerClass is LazyClassDescriptor) outerClass else null
                    if (lazyOuterClass == null) {
                        return null
                    }
                    if (!lazyOuterClass.unsubstitutedInnerClassesScope.classNames
                            .contains(classId.shortClassName)
                    ) {
                        return null
                    }
                    context = lazyOuterClass.context
                }
                // Each call builds a new descriptor from the class proto, name resolver and
                // metadata version read above.
                return LazyClassDescriptor(
                    context,
                    classProto,
                    nameResolver,
                    metadataVersion,
                    data.sourceElement
                )
            }
            5 -> {

                val fqName = p0 as FqName
                val provider = target as DeclarationProvider
                // initialize is called only on a non-null descriptor. A null lookup is returned as
                // null.
                val classDescriptor = provider.getDeserialized(fqName)
                if (classDescriptor != null) {
                    classDescriptor.initialize(provider.components)
                }
                return classDescriptor
            }
            4 -> {
                return target as KotlinType
            }
            3 -> {
                val module: ModuleBuiltIns = p0 as ModuleBuiltIns
                // The primitive array type for the target primitive is read from the module's
                // built-ins.
                return module.builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
            }
            1 -> {
                (target as Accumulator).add(p0)
                return Unit
            }
            22 -> {
                // An entry matches when its key equals fqName or equals fqName's parent. A root
                // name has no parent, so for it only an exact match counts. With no match the
                // result is null.
                val fqName = p0 as FqName
                val values = (target as Gn).o as Map<FqName, Any?>
                val matching = LinkedHashMap<FqName, Any?>()
                for (entry in values.entries) {
                    val key = entry.key
                    if (fqName == key || (if (fqName.isRoot) null else fqName.parent()) == key) {
                        matching[entry.key] = entry.value
                    }
                }
                // Among matching packages the one with the shortest tail wins
                return matching.takeIf { it.isNotEmpty() }
                    ?.minByOrNull { FqNames.tail(it.key, fqName).asString().length }
                    ?.value
            }
            24 -> {
                val annotation = p0 as JavaAnnotation
                val annotations = target as LazyAnnotations
                // The Java annotation is mapped using the target's resolver context and its
                // freshlySupported flag.
                return AnnotationMapper.mapAnnotation(
                    annotations.resolverContext,
                    annotation,
                    annotations.freshlySupported
                )
            }
            25 -> {
                val typeParameter = p0 as JavaTypeParameter
                val resolver = target as TypeParameterResolver
                // A type parameter missing from indices gives null. Otherwise its position is
                // shifted by indexOffset, so index 0 with an offset of 2 becomes 2.
                val index = resolver.indices[typeParameter]
                if (index != null) {
                    val parentContext = resolver.context
                    // The new context keeps the parent's components and default qualifiers but
                    // uses this resolver for type parameters. It then takes on the annotations of
                    // the containing declaration.
                    val childContext = ResolverContext(
                        parentContext.components,
                        resolver,
                        parentContext.defaultQualifiers
                    )
                    val containingDeclaration = resolver.containingDeclaration
                    val context = ContextUtils.copyWithAnnotations(
                        childContext,
                        containingDeclaration.annotations
                    )
                    return LazyTypeParameterDescriptor(
                        context,
                        typeParameter,
                        resolver.indexOffset + index,
                        containingDeclaration
                    )
                }
                return null
            }
            26 -> {
                (target as DiskCache).hasErrors = true
                return Unit
            }
            27 -> {
                val method = p0 as JavaMethod
                var accepted = false
                // A method passes only if the member filter accepts it and it is not one of
                // Object's methods redeclared in an interface.
                if ((target as ClassMemberIndex).memberFilter.invoke(method) as Boolean) {
                    val declaringClass = (method.member as Method).declaringClass
                    // Object methods redeclared in an interface are left out
                    val isObjectMethodInInterface = if (declaringClass.isInterface) {
                        // Inside an interface, toString and hashCode with no parameters are
                        // excluded. equals is excluded only when its single parameter's classifier
                        // has the FqName java.lang.Object, so equals(String) is still accepted. On
                        // classes that are not interfaces this check always yields false.
                        when (method.name.asString()) {
                            "toString" -> method.valueParameters.isEmpty()
                            "equals" -> {
                                val parameterType =
                                    method.valueParameters.singleOrNull()?.type as? JavaClassifierType
                                val classifier = parameterType?.classifier
                                parameterType != null &&
                                        classifier is ClassLiteralValue &&
                                        classifier.fqName?.asString() == "java.lang.Object"
                            }
                            "hashCode" -> method.valueParameters.isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    if (!isObjectMethodInInterface) {
                        accepted = true
                    }
                }
                return accepted
            }
            28 -> {
                val classDescriptor = target as LazyJavaClass
                // The fourth argument is true when the class has a super descriptor. A fresh scope
                // is built on each call.
                return JavaClassMemberScope(
                    classDescriptor.context,
                    classDescriptor,
                    classDescriptor.jClass,
                    classDescriptor.superDescriptor != null,
                    classDescriptor.mainScope
                )
            }
            else -> {
                val ref = p0 as TypeRefinerRef
                val classDescriptor = target as ClassDescriptor?
                if (classDescriptor != null) {
                    ClassIds.classIdOf(classDescriptor)
                }
                return null
            }
        }
    }
}
