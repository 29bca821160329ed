/*
 * Packs twenty-five unrelated no-argument function bodies into one Function0 class, choosing the
 * body by the integer given at construction and reading inputs from two untyped captured slots.
 * Each case casts the slots it uses to the types it expects, so a caller must pair the index with
 * matching objects or invoke fails with ClassCastException. The cases cover fragment view-model
 * factory lookup, member, function and type resolution, annotation rendering, listener and work
 * cancellation, and reading a composition local. No state is shared between cases beyond the
 * captured objects.
 */
package app.drawable

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import annotated.AnnotatedDescriptor
import annotationimpl.AnnotationLambdas
import app.screens.CatalogFragment
import app.screens.DetailFragment
import app.screens.EditFragment
import app.screens.HistoryFragment
import app.screens.OverviewFragment
import app.screens.SearchFragment
import app.screens.SettingsFragment
import app.sheets.SheetFragment
import builtins.BuiltInClassesProvider
import builtins.BuiltInsImpl
import builtins.BuiltInsSettings
import builtins.ScopeLambda
import collections.CollectionsKt
import collections.EmptyList
import collections.EmptySet
import collections.ListUtils
import composemodifier.LocalConsumerNode
import composenode.NodeLocals
import composeui.UiLocals
import app.constraints.ConstraintController
import constraints.ConstraintListener
import descriptorimpl.AliasConstructor
import descriptorimpl.ConstructorNode
import descriptorimpl.FunctionNode
import descriptorimpl.MutableClass
import descriptorimpl.ReceiverNode
import descriptors.ClassNode
import descriptors.DeclarationNode
import descriptors.FunctionMember
import descriptors.ModuleLookups
import deserialization.DeserializedClass
import enums.EnumOrdinals
import app.tasks.IllegalResultException
import failures.ResolutionError
import java.util.UUID
import javaclass.JavaClassNode
import javacontext.ResolverContext
import javaresolve.ParameterResolver
import javaresolve.ResolverComponents
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import loading.ArgumentTypeLambda
import logging.WorkLogger
import lookup.ClassLookupLambda
import markers.TypeMarker
import names.Identifier
import network.NetworkStateCallback
import network.NetworkStateTags
import network.NetworkStateTracker
import projections.ProjectionVariance
import projections.TypeArgument
import receivers.ReceiverType
import refinement.SupertypeHolder
import refinement.TypeRefiner
import reflectimpl.DescriptorRenderLambda
import reflectimpl.FunctionReference
import reflectimpl.ReflectType
import reflectimpl.ReflectTypeLambda
import reflectimpl.SignatureMapper
import storage.Storage
import tasks.WorkRunnable
import types.ArgumentProjection
import types.LazyTypeNode
import types.RefinableType
import types.Substitutor
import types.TypeLambdas
import types.TypeNode
import workimpl.SchedulingHelper
import workimpl.WorkCollections
import workimpl.WorkManagerCore
import workutils.CancelRunnable

/** Several lambda bodies in one class; [caseIndex] picks the body that [invoke] runs. */
class DispatchLambda(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Secondary constructor fixed to case 5; typeProvider is stored in capturedB, where case 5
     * only checks whether it is null.
     */
    constructor(type: ReflectType, typeProvider: Function0<*>?) : this(5, type, typeProvider)

    /**
     * Any index not listed, including negatives, falls to the last branch, so a wrong index there
     * fails on the AliasConstructor cast rather than on a missing case.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // If the lazily obtained owner implements HasDefaultViewModelProviderFactory, its factory
        // is returned, otherwise the fragment's own; reading the Lazy here runs its initializer on
        // first use. Cases 9 to 15 and 23 repeat this for other fragment types.
        0 -> run { val backStackEntry = capturedA as DrawableFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        // Loads the members of the deserialized class's proto for the captured receiver kind
        // through the component member loader and copies them into a list.
        1 -> run { val interVar = capturedA as DeserializedClass
            val outOfType = CollectionsKt.toList(interVar.context.components.memberLoader.loadMembers(interVar.proto, capturedB as ReceiverType))
            outOfType }
        // Runs the lazy node's stored computation on every call, with no caching in this case, and
        // returns its result as a TypeNode.
        2 -> run { val emptyScope = ((capturedB as LazyTypeNode).computation as Function0<*>).invoke() as TypeMarker
            emptyScope as TypeNode }
        // Refines each supertype with the captured refiner and keeps their order; a null supertype
        // list gives an empty result.
        3 -> run { val scope: Iterable<*> = ((capturedA as SupertypeHolder).supertypes as Lazy<*>).value as List<*>? ?: EmptyList.INSTANCE
            // The value from this helper is used only as the ArrayList's starting capacity, so it
            // affects allocation but not the contents.
            val predicate = ListUtils.collectionSizeOrDefault(scope, 10)
            val results = ArrayList<Any?>(predicate)
            for (item in scope) results.add((item as RefinableType).refine(capturedB as TypeRefiner))
            results }
        // Resolves a function reference by name and JVM signature: the name "<init>" selects the
        // container's constructors, any other name looks up functions by that identifier.
        4 -> run { val symbolBase = capturedA as FunctionReference
            val base = symbolBase.container
            val rawClassId = capturedB as String
            val iterable = (if (rawClassId == "<init>") CollectionsKt.toList(base.constructorDescriptors() as Iterable<*>) else base.functionsNamed(Identifier.of(rawClassId))) as Iterable<*>
            val combo = symbolBase.signature
            val elements = mutableListOf<Any?>()
            // Keeps candidates whose mapped signature string equals the stored one, and exactly
            // one must match. Zero or two or more matches throw ResolutionError that lists every
            // candidate on its own line, or " no members found" when the candidates render to
            // nothing; for example, two candidates with the same signature give size 2 and throw.
            for (item in iterable) { if (SignatureMapper.mapSignature(item as FunctionMember).asString() == combo) elements.add(item) }; if (elements.size != 1) { var diag = CollectionsKt.joinToString(iterable, "\n", null, null, DescriptorRenderLambda.RENDER, 30); diag = if (diag.isEmpty()) " no members found" else "\n" + diag; throw ResolutionError("Function '$rawClassId' (JVM signature: $combo) not resolved in $base:$diag") }; CollectionsKt.single(elements) as FunctionMember }
        // Builds reflected type arguments; an empty argument list returns the shared empty list
        // without creating the lazy.
        5 -> run { val symbolCopy = capturedA as ReflectType
            val pending = symbolCopy.type.arguments()
            // The lazy uses PUBLICATION mode, so racing first reads may run the initializer more
            // than once but all see one published value. Star projections become STAR; other
            // arguments wrap their type in a ReflectType whose provider, created only when
            // capturedB is non-null, holds the argument index and the shared lazy. Ordinals 0, 1
            // and 2 map to invariant, in and out; any other ordinal throws.
            if (pending.isEmpty()) EmptyList.INSTANCE else lazy(LazyThreadSafetyMode.PUBLICATION, ReflectTypeLambda(symbolCopy, 0)).let { lazyRef -> val source = pending; val resultList = ArrayList<TypeArgument>(ListUtils.collectionSizeOrDefault(source, 10)); source.forEachIndexed { idx, item -> val ref = item as ArgumentProjection; resultList.add(if (ref.isStarProjection()) TypeArgument.STAR else { val delegate = ref.type(); val starScope = if (capturedB != null) ArgumentTypeLambda(symbolCopy, idx, lazyRef) else null; val proxy = ReflectType(delegate, starScope); when (EnumOrdinals.ordinal(ref.projectionKind())) { 0 -> TypeArgument(ProjectionVariance.INVARIANT, proxy); 1 -> TypeArgument(ProjectionVariance.IN, proxy); 2 -> TypeArgument(ProjectionVariance.OUT, proxy); else -> throw IllegalResultException(0) } }) }; resultList } }
        // Unregisters the captured callback from the tracker's connectivity manager and returns
        // Unit.
        6 -> run { val listener = WorkLogger.get()
            val tag = NetworkStateTags.logTag
            (capturedA as NetworkStateTracker).connectivityManager.unregisterNetworkCallback(capturedB as NetworkStateCallback); Unit }
        // Renders an annotation as '@', the class's canonical name, then the map entries joined by
        // ", " inside parentheses, each entry formatted by the shared entry renderer.
        7 -> run { val wrapped = capturedA as Class<*>; val collection = capturedB as Map<*, *>; val attrSet = collection.entries; val sb = StringBuilder()
            // For a class without a canonical name, StringBuilder appends the text null in its
            // place.
            sb.append('@').append(wrapped.canonicalName)
            CollectionsKt.joinTo(attrSet, sb, ", ", "(", ")", AnnotationLambdas.ENTRY_RENDERER, 48)
            val composed = sb.toString(); composed }
        // Removes one listener while holding the tracker's lock.
        8 -> run { val interceptor1 = (capturedA as ConstraintController).tracker
            val trimmedId = capturedB as ConstraintListener
            // Tracking stops only when this call really removed the listener and left the set
            // empty, so removing an absent listener from an already empty set does not call
            // stopTracking again.
            val registry = interceptor1.lock; synchronized(registry) { val slot = interceptor1.listeners as LinkedHashSet<Any?>; if (slot.remove(trimmedId) && slot.isEmpty()) interceptor1.stopTracking() }; Unit }
        9 -> run { val backStackEntry = capturedA as OverviewFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        10 -> run { val backStackEntry = capturedA as CatalogFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        11 -> run { val backStackEntry = capturedA as DetailFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        12 -> run { val backStackEntry = capturedA as EditFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        13 -> run { val backStackEntry = capturedA as SearchFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        14 -> run { val backStackEntry = capturedA as SettingsFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        15 -> run { val backStackEntry = capturedA as HistoryFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        // Builds a class descriptor in the module's container whose supertype list holds only the
        // module's Any type, backed by the captured storage.
        16 -> run { val witness = capturedA as BuiltInsSettings; val node = witness.containerFactory(witness.module) as DeclarationNode
            val accessLvl = BuiltInsSettings.CLASS_NAME
            val lastStmts = WorkCollections.listOf(witness.module.builtIns.anyType())
            val action = capturedB as Storage; val bridge = MutableClass(node, accessLvl, 4, 2, lastStmts, action)
            // initialize has to follow construction because the scope lambda captures the finished
            // class object it will serve.
            bridge.initialize(ScopeLambda(action, bridge), EmptySet.INSTANCE, null)
            bridge }
        // Creates a built-in classes provider for this instance's built-ins module and the
        // captured storage, passing a TypeLambdas of case 27 bound to this instance.
        17 -> run { val genOptions = capturedA as BuiltInsImpl; val arrow = genOptions.builtInsModule()
            val cond = TypeLambdas(27, genOptions); val action = capturedB as Storage; BuiltInClassesProvider(arrow, action, cond) }
        // Looks up the fixed built-in class id in the provider's module through a lookup lambda
        // over the captured storage and returns the found class's default type.
        18 -> run { val translator = capturedA as BuiltInClassesProvider
            val sourceExpr = translator.settings().module
            val keyword = BuiltInsSettings.CLASS_ID
            val curStmts = translator.settings().module.let { expr -> val action = capturedB as Storage; ClassLookupLambda(action, expr) }
            ModuleLookups.findClass(sourceExpr, keyword, curStmts).defaultType() }
        // Makes a new Java class node with the same containing declaration and element, a fresh
        // resolver context, and the captured ClassNode as its last argument.
        19 -> run { val owner = capturedA as JavaClassNode
            val moduleInfo = owner.context
            val configInfo = moduleInfo.components as ResolverComponents
            // Every field is passed through unchanged, so the new components differ from the old
            // only as a separate object.
            val copied = ResolverComponents(configInfo.storageManager, configInfo.finder, configInfo.kotlinClassFinder,
                configInfo.deserializedDescriptorResolver, configInfo.signaturePropagator, configInfo.errorReporter,
                configInfo.propertyInitializerEvaluator, configInfo.samConversionResolver, configInfo.sourceElementFactory,
                configInfo.moduleClassResolver, configInfo.packagePartProvider, configInfo.supertypeLoopChecker,
                configInfo.lookupTracker, configInfo.module, configInfo.reflectionTypes,
                configInfo.annotationTypeQualifierResolver, configInfo.signatureEnhancement, configInfo.javaClassesTracker,
                configInfo.settings, configInfo.kotlinTypeChecker, configInfo.typeEnhancementState,
                configInfo.javaModuleResolver)
            // The new context keeps the old parameter resolver and the same qualifiers Lazy; the
            // cast to Lazy<Nothing> is unchecked and only satisfies the constructor's type.
            val param = ResolverContext(copied, moduleInfo.resolver as ParameterResolver, moduleInfo.qualifiers as Lazy<Nothing>)
            val action = capturedB as ClassNode; val anonInfo = JavaClassNode(param, owner.containingDeclaration(), owner.element, action)
            anonInfo }
        // Runs a WorkRunnable of case 14 for this id inside one database transaction, then
        // schedules; because runInTransaction returns only after the transaction ends, scheduling
        // sees its result.
        20 -> run { val receiver = capturedA as WorkManagerCore
            val taskId = capturedB as UUID
            receiver.workDatabase.runInTransaction(WorkRunnable(14, receiver, taskId)); SchedulingHelper.schedule(receiver.configuration, receiver.workDatabase, receiver.schedulers); Unit }
        21 -> run { val receiver = capturedA as WorkManagerCore
            val taskTag = capturedB as String
            val dbHandle = receiver.workDatabase
            // Same order for a tag: the cancel runnable gets the database handle, tag and core and
            // runs in one transaction before schedule is called.
            dbHandle.runInTransaction(CancelRunnable(dbHandle, taskTag, receiver, 1))
            SchedulingHelper.schedule(receiver.configuration, receiver.workDatabase, receiver.schedulers); Unit }
        // Reads the current value of a composition local through the consumer node and stores it
        // in the shared ObjectRef, the only way this Unit-returning body hands a value back.
        22 -> run { val classVar = capturedB as LocalConsumerNode
            val qualifier = UiLocals.localValue
            val newType = NodeLocals.currentValueOf(classVar, qualifier)
            val intVar = capturedA as Ref.ObjectRef<Any?>; intVar.element = newType; Unit }
        23 -> run { val backStackEntry = capturedA as SheetFragment
                var entry: HasDefaultViewModelProviderFactory? = null
            val owner = (capturedB as Lazy<*>).value
            if (owner is HasDefaultViewModelProviderFactory) entry = owner; return@run entry?.defaultViewModelProviderFactory ?: backStackEntry.defaultViewModelProviderFactory }
        else -> run { val interVar = capturedA as AliasConstructor
            // Builds a constructor for a type alias from the underlying constructor in capturedB,
            // which must be both a ConstructorNode and a FunctionNode, reusing its annotations and
            // kind and the alias's source element.
            val pkgContainer = interVar.storageManager
            val constructor = capturedB as ConstructorNode
            val funcAnnotations = (constructor as AnnotatedDescriptor).annotations
            val underlying = capturedB as FunctionNode
            val origin = underlying.kind()
            val element = interVar.typeAlias.source()
            val extended = AliasConstructor(pkgContainer, interVar.typeAlias, constructor, interVar, funcAnnotations, origin, element)
            // The substitutor is created from the expanded type only when the alias expands to a
            // class.
            var useSubstitution: Substitutor? = null
            val predicate = interVar.typeAlias
            if (predicate.expandedClass() != null) useSubstitution = Substitutor.create(predicate.expandedType())
            var localTypeSub: ReceiverNode? = null
            // Without a substitutor for the expanded type there is no constructor to return.
            if (useSubstitution != null) {
                val dispatchReceiver = underlying.dispatchReceiver
                // A null dispatch receiver stays null; a present one is rewritten through the
                // substitutor.
                if (dispatchReceiver != null) localTypeSub = dispatchReceiver.substitute(useSubstitution)
                val argScope = underlying.contextReceivers()
                val transformed = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(argScope, 10))
                // Context receivers are substituted one by one, keeping their order.
                for (item in argScope) transformed.add((item as ReceiverNode).substitute(useSubstitution))
                val override = predicate.declaredTypeParameters()
                val addBridge = interVar.typeParameterList()
                // returnType must already be set on the alias constructor, or this throws
                // NullPointerException.
                val zOption = interVar.returnType!!
                // Initializes with null as the first receiver, the substituted dispatch and
                // context receivers, the alias's declared type parameters and the alias's
                // visibility.
                extended.initialize(null, localTypeSub, transformed, override, addBridge, zOption, 1, predicate.visibility)
                return@run extended
            }
            null }
    }
}
