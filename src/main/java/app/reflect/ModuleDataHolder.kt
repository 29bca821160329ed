package app.reflect

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

/**
 * Base class holding the module data, computed lazily from the owner.
 */
abstract class ModuleDataHolder(owner: ModuleDataOwner) {

    /**
     * createModuleData is passed as a lambda, so construction never calls it.
     */
    val moduleData: RuntimeModuleData by LazyProperties.lazyValue(null) { owner.createModuleData() }
}
