/*
 * Builds a synthetic function scope for containingClass that holds one open, public function named
 * clone, with no source element. The descriptor takes the class's thisAsReceiverParameter, three
 * empty lists and the built-in Any type as its return type. Each computeFunctions call creates a
 * new descriptor.
 */
package platform.mapping

import builtins.BuiltIns
import descriptors.ClassDescriptor
import descriptors.DeclarationKind
import descriptors.Modality
import descriptors.SourceElements
import descriptors.Visibility
import impl.PackageFragmentKey
import names.Name
import scopes.SyntheticScope
import storage.StorageManager

/**
 * Provides a synthetic clone() function for the containing class.
 */
class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : SyntheticScope(storageManager, containingClass) {

    override fun computeFunctions(): List<PackageFragmentKey> {
        val clone = PackageFragmentKey.create(
            containingClass,
            CLONE_NAME,
            DeclarationKind.DECLARATION,
            SourceElements.NO_SOURCE
        )

        clone.initialize(
            null,
            containingClass.thisAsReceiverParameter,
            emptyList(),
            emptyList(),
            emptyList(),
            BuiltIns.getBuiltIns(containingClass).anyType,
            Modality.OPEN,
            Visibility.PUBLIC
        )
        return listOf(clone)
    }

    companion object {
        val CLONE_NAME: Name = Name.identifier("clone")
    }
}
