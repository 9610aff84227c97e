/*
 * Bundles many unrelated roles into one class, and the integer tag set by each constructor says
 * which role an instance plays. Each constructor fills the four untyped slots with its role's
 * objects. The methods for that role cast the slots back to the types that constructor stored. The
 * roles include an HTTP data source factory, an HTTP call dispatcher with ready and running
 * queues, tracked resource references, a dependency graph sort, an emoji metadata trie, annotation
 * argument collectors, decay-animation vector math, an action-mode wrapper, a media event
 * forwarder, and a store initializer. Calling a method on an instance built for another role fails
 * on the first cast or reads the wrong object, so callers must keep each instance to the methods
 * of the constructor that built it.
 */
@file:Suppress("UNCHECKED_CAST")

package app.core4

import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import actionmode.SupportActionMode

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.work.impl.WorkDatabase_Impl

import annotations.AnnotationInfo

import calls.QueuedCall

import collection.IndexedMap
import collection.MutableHashMap
import collection.ScatterMaps

import constants.AnnotationConstant
import constants.ClassConstant
import constants.ClassLiteral
import constants.ClassReference
import constants.EnumConstant
import constants.TypedArrayConstant

import coroutines.DeferredFactory
import coroutines.JobState

import dbutil.DbQueries

import descriptors.ClassDescription
import descriptors.ClassLookup
import descriptors.ModuleDescription
import descriptors.NotFoundClassesLoader
import descriptors.SourceInfo
import descriptors.SourceInfos

import deserialization.DeserializationParts
import deserialization.NameLookup

import deserialized.DeserializedClass

import drm.DrmEventDispatcher
import drm.DrmEventListener

import emoji.EmojiEntry
import emoji.EmojiNode

import emojiitem.ItemTable

import emojimeta.MetadataTable

import engine.CachedResource
import engine.Resource
import engine.ResourceKey
import engine.ResourceListener
import engine.ResourceRef

import enums.EnumEntryNamesProvider

import fling.FlingDefaults
import fling.FlingEstimate
import fling.FlingPhysics
import fling.FlingSplines
import fling.SplinePoint

import guards.Guards

import http.CachePolicy
import http.CallFactory

import httpsource.HttpSource

import httputil.HttpUtil
import httputil.NamedThreadFactory

import impl.ParameterInfo
import impl.VariableInfo

import items.MenuEntry

import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlinclass.ArgumentVisitor
import kotlinclass.ArrayValueVisitor
import kotlinclass.MethodSignature

import lambdas.ClassLambda

import lists.Lists

import loading.AnnotationLoader

import logging.LogController
import logging.Logs

import members.MemberAnnotationCollector

import menu.MenuAdapter
import menu.MenuItemAdapter
import menu.MenuModel

import metadata.EnumEntryProto

import nameres.NameTable

import naming.ClassRef
import naming.SimpleName

import objects.Equality

import persistence.BoundQuery
import persistence.Database

import pools.ObjectPool

import resolution.Descriptors

import runnables.SelectorRunnable

import source.CompositeSource
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventDispatcher
import source.SourceEventListener

import sources.BinarySource

import storage.LazyCell
import storage.LockingStorage
import storage.MemoFunction
import storage.Storage

import store.MigrationTask
import store.ProcessCoordinator
import store.StoreData
import store.StoreEngine

import styles.StyleEntry

import sync.LockImpl
import sync.Locks

import tasks.TaskRunner

import threads.WorkerThreadFactory

import trackers.NetworkTracker
import trackers.NetworkTrackers
import trackers.StateTracker

import types.TypeInfo

import upstream.ByteSource
import upstream.RequestHeaders
import upstream.SourceFactory
import upstream.TransferObserver

import v4.DecayModel

import vectors.MotionVector

import visitors.AnnotationArgumentsVisitor

/**
 * Each implemented interface serves one role: the source and DRM listeners the tag-5 forwarder,
 * the array visitor tags 9 and 10, the action-mode callback tag 12, the source factory tag 14, and
 * the remaining callback interface the tag-8 account removal.
 */
class SharedStateHolder : SourceEventListener, DrmEventListener, com.yandex.passport.internal.core.accounts.h_2,
    ArrayValueVisitor, ActionModeCallback, SourceFactory {
    // Selects which of the roles below this instance plays; the four slots change meaning with it.
    @JvmField
    var tag: Int = 0
    /**
     * First slot; for example the tag-5 child id, the tag-6 executor, the tag-10 collected
     * elements, the tag-13 lazily built executor, or the tag-2 decay model.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; for example the tag-13 ready queue, the tag-5 media event dispatcher, the tag-6
     * key-to-reference map, or the tag-12 context.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot; for example the tag-13 running async queue, the tag-5 DRM dispatcher, the tag-4
     * last looked-up key, or the tag-2 velocity vector, which is created on first use.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Fourth slot; for example the tag-13 running sync queue, the tag-5 composite source, the
     * tag-4 last returned entry, or the tag-2 target vector, which is created on first use.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Builds three state trackers with ids 0, 1 and 2 and one network tracker, all bound to the
     * application context rather than the passed context, so they do not hold an activity; all
     * share the same task runner.
     */
    constructor(context: Context, taskExecutor: TaskRunner) {
        tag = 15
        val applicationContext = context.applicationContext
        val firstTracker = StateTracker(applicationContext, taskExecutor, 0)
        val applicationContext1 = context.applicationContext
        val secondTracker = StateTracker(applicationContext1, taskExecutor, 1)
        val applicationContext2 = context.applicationContext
        val trackerTag = NetworkTrackers.TAG
        val networkTracker = NetworkTracker(applicationContext2, taskExecutor)
        val applicationContext3 = context.applicationContext
        val thirdTracker = StateTracker(applicationContext3, taskExecutor, 2)
        primary = firstTracker
        secondary = secondTracker
        tertiary = networkTracker
        quaternary = thirdTracker
    }

    /**
     * Tag-14 role: every call builds a fresh HTTP source from the call factory in secondary and
     * the shared request headers in primary. The tag-14 constructor leaves tertiary and quaternary
     * null, so cache policy and transfer observer apply only if they are assigned elsewhere.
     */
    override fun createDataSource(): ByteSource {
        val cachePolicy = this.quaternary as CachePolicy?
        val callFactory = secondary as CallFactory
        val headers = primary as RequestHeaders
        val dataSource = HttpSource(callFactory, cachePolicy, headers)
        val transferObserver = tertiary as TransferObserver?
        if (transferObserver != null) {
            // The observer is attached only when present, so a source created without one reports
            // no transfers.
            dataSource.addTransferListener(transferObserver)
        }
        return dataSource
    }

    /**
     * Tag-3 role: both memoized functions come from the storage's memoize; the cast to
     * LockingStorage throws for any other storage kind. Mode 1, in quaternary, is the one
     * resolveClass calls.
     */
    constructor(storageManager: Storage, module: ModuleDescription) {
        tag = 3
        primary = storageManager
        secondary = module
        val classesLoader = NotFoundClassesLoader(this, 0)
        val lockingStorage = storageManager as LockingStorage
        tertiary = lockingStorage.memoize(classesLoader)
        quaternary = lockingStorage.memoize(NotFoundClassesLoader(this, 1))
    }

    /**
     * Tag-0 role: primary keeps the database for the thread check and the transaction in
     * getSystemIdInfo and insert; insert writes through the object in secondary.
     */
    constructor(database: WorkDatabase_Impl) {
        tag = 0
        primary = database
        secondary = com.yandex.passport.internal.database.diary.c_2(database, 5)
        tertiary = com.yandex.passport.internal.database.auth_cookie.f_2(database, 5)
        quaternary = com.yandex.passport.internal.database.auth_cookie.f_2(database, 6)
    }

    /**
     * Slot-only constructor: the tag equals the kind, and only kinds 4, 6 and 13 have their own
     * setup; any other kind gets the pool, graph map, list and set used by the graph sort.
     */
    constructor(kind: Int) {
        tag = kind
        when (kind) {
            4 -> {
                // Default style entry whose first and second values are copied into every entry
                // cacheFor creates.
                primary = StyleEntry()
                val emptyGroup = ScatterMaps.EMPTY_GROUP
                secondary = MutableHashMap<Any?, Any?>()
            }

            6 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(1))
                secondary = HashMap<Any?, Any?>()
                tertiary = ReferenceQueue<Any?>()
                // The executor is stored before the task starts, and the task receives this
                // instance at construction, so the map and reference queue already exist when it
                // runs.
                primary = executor
                executor.execute(SelectorRunnable(19, this))
            }

            13 -> {
                // Ready queue of waiting async calls; tertiary holds the running async calls
                // counted against the limit of 64, and quaternary holds running calls of the other
                // kind.
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
                quaternary = ArrayDeque<Any?>()
            }

            else -> {
                primary = ObjectPool<Any?>(10)
                // Adjacency map from a node to its ArrayList of dependencies, read by visit.
                secondary = IndexedMap<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
        }
    }

    constructor(typeface: Typeface, metadataList: MetadataTable) {
        tag = 11
        quaternary = typeface
        primary = metadataList
        tertiary = EmojiNode(1024)
        // Field 6 of the metadata table is a vector. Its slot position plus the stored relative
        // int gives the vector start, and the first int there is the element count. A zero offset
        // means the field is absent and counts as zero entries.
        val listOffset = metadataList.offset(6)
        val count: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per entry leave room for a surrogate pair. A codepoint at or below U+FFFF
        // fills one char and leaves the second as zero, while one above U+FFFF fills both.
        secondary = CharArray(count * 2)
        val listOffset2 = metadataList.offset(6)
        val entryCount: Int
        if (listOffset2 != 0) {
            val vectorPosition = listOffset2 + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            entryCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            entryCount = 0
        }
        // Each entry gets its first codepoint written into its char pair and is inserted into the
        // trie rooted at tertiary over its codepoint indices 0 to count minus 1.
        for (index in 0 until entryCount) {
            val entry = EmojiEntry(this, index)
            val item: ItemTable = entry.table()
            val codepointOffset = item.offset(4)
            // A missing codepoint field reads as 0, which Character.toChars still writes as a
            // single char.
            val codepoint = if (codepointOffset != 0) (item.buffer as ByteBuffer).getInt(codepointOffset + item.position) else 0
            val charIndex = index * 2
            Character.toChars(codepoint, secondary as CharArray, charIndex)
            // The guard with this message checks that the count is at least one before the last
            // index is taken; a zero count would give -1.
            Guards.require("invalid metadata codepoint length", entry.codepointCount() > 0)
            val lastIndex = entry.codepointCount() - 1
            (tertiary as EmojiNode).insert(entry, 0, lastIndex)
        }
    }

    /**
     * Tag-8 role: onSuccess and onFailure count down the latch, and onFailure stores its exception
     * in the failure reference.
     */
    constructor(
        latch: CountDownLatch,
        uid: com.yandex.passport.internal.entities.v_2,
        accountsHolder: com.yandex.passport.internal.core.accounts.k,
        failure: AtomicReference<*>
    ) {
        tag = 8
        primary = latch
        secondary = uid
        tertiary = accountsHolder
        quaternary = failure
    }

    /**
     * Tag-14 role: the headers object is created empty here and passed to every source
     * createDataSource builds.
     */
    constructor(callFactory: CallFactory) {
        tag = 14
        secondary = callFactory
        primary = RequestHeaders()
    }

    /**
     * Tag-9 role: the same collector is stored in both tertiary and quaternary. visitEnd reads
     * tertiary and obtainArgumentSink reads quaternary, and secondary gathers this method's
     * annotations.
     */
    constructor(collector: MemberAnnotationCollector, signature: MethodSignature) {
        tag = 9
        quaternary = collector
        tag = 9
        tertiary = collector
        primary = signature
        secondary = ArrayList<Any?>()
    }

    /**
     * Tag-2 role: only the decay model is stored; the vector slots stay null until
     * computeTargetVector or computeVelocityVector first runs.
     */
    constructor(decayModel: DecayModel) {
        tag = 2
        primary = decayModel
    }

    /**
     * Tag-12 role: the wrapper list and menu map grow with each new mode and menu model and are
     * not pruned here.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        tag = 12
        secondary = context
        primary = callback
        tertiary = ArrayList<Any?>()
        quaternary = IndexedMap<Any?, Any?>(0)
    }

    /**
     * Tag-10 role: primary collects array elements until visitEnd turns them into one typed
     * constant under the name in tertiary.
     */
    constructor(loader: AnnotationLoader, name: SimpleName?, visitor: AnnotationArgumentsVisitor) {
        tag = 10
        secondary = loader
        tertiary = name
        quaternary = visitor
        primary = ArrayList<Any?>()
    }

    /**
     * Tag-5 role: both dispatchers start with a null period id. updateMediaPeriod replaces them as
     * soon as an event arrives for another window or period.
     */
    constructor(source: CompositeSource, childId: Any?) {
        tag = 5
        quaternary = source
        secondary = source.newEventDispatcher(null)
        tertiary = source.newDrmEventDispatcher(null)
        primary = childId
    }

    constructor(descriptor: DeserializedClass) {
        tag = 16
        quaternary = descriptor
        // Maps each enum entry's resolved name to its proto; if two entries resolve to the same
        // name, associateBy keeps the last.
        primary = descriptor.classProto.enumEntries.associateBy {
            NameLookup.getName(descriptor.context.nameResolver as NameTable, it.nameIndex)
        }
        val owner = quaternary as DeserializedClass
        val storageManager = (owner.context.components as DeserializationParts).storageManager
        val entryFactory = ClassLambda(7, this, owner)
        // Secondary and tertiary are lazy values from the class's storage manager. They are
        // computed on first access, not here.
        secondary = (storageManager as LockingStorage).lazyValue(entryFactory)
        val storageManager2 = ((quaternary as DeserializedClass).context.components as DeserializationParts).storageManager
        val namesProvider = EnumEntryNamesProvider(3, this)
        val lockingStorage = storageManager2 as LockingStorage
        tertiary = LazyCell(lockingStorage, namesProvider, 0)
    }

    constructor(store: StoreEngine, list: List<*>) {
        tag = 7
        quaternary = store
        primary = Locks.create()
        secondary = DeferredFactory.create()
        // toList copies the list, so later changes to the caller's list do not change which
        // migrations loadInitialData sees.
        tertiary = list.toList()
    }

    /**
     * Tag-10 role: each enum argument becomes one element of the array being collected.
     */
    override fun addAnnotationArgument(classId: ClassRef, name: SimpleName) {
        (primary as ArrayList<Any?>).add(EnumConstant(classId, name))
    }

    /**
     * Tag-10 role: starts a nested annotation visitor that fills its own list. The returned object
     * holds that visitor, this instance and the list, so the nested annotation can be added to the
     * array when it ends.
     */
    override fun createAnnotationCollector(classId: ClassRef): ArgumentVisitor {
        val annotations = ArrayList<AnnotationInfo>()
        val noSource: SourceInfo = SourceInfos.NONE
        val visitor = (secondary as AnnotationLoader).annotationVisitor(classId, noSource, annotations)
        val collector = com.google.firebase.messaging.p_2()
        collector.b = visitor
        collector.c = this
        collector.d = annotations
        collector.a = visitor
        return collector
    }

    /**
     * Tag-6 role: registers a reference for the key. Synchronized with cleanUpReference, so the
     * map and the replaced reference change together.
     */
    @Synchronized
    fun activate(key: ResourceKey, resource: CachedResource?) {
        val ref = ResourceRef(key, resource, tertiary as ReferenceQueue<Any?>)
        val previous = (secondary as HashMap<Any?, Any?>).put(key, ref) as ResourceRef?
        if (previous != null) {
            // A replaced reference is detached, with its resource dropped and the reference
            // cleared, so it no longer carries the old resource.
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Removes the key's map entry under the lock and stops if the reference is not cacheable or
     * has no resource. Otherwise it wraps the resource and reports it to the listener in
     * quaternary after leaving the lock, so the callback does not run while holding this monitor.
     */
    fun cleanUpReference(ref: ResourceRef) {
        val resource: Resource = synchronized(this) {
            (secondary as HashMap<Any?, Any?>).remove(ref.key)
            if (!ref.cacheable) {
                return
            }
            ref.resource ?: return
        }
        val engineResource = CachedResource(resource, true, false, ref.key, quaternary as ResourceListener)
        (quaternary as ResourceListener).onResourceReleased(ref.key, engineResource)
    }

    /**
     * Depth-first topological sort: each node is added only after all of its dependencies, so
     * dependencies come first in result. For edges A to [B] and B to [C], visit(A) yields C, B, A.
     * A node already in result is skipped, so shared dependencies appear once, and meeting a node
     * still in visiting means a cycle, such as A to B to A.
     */
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as IndexedMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visit(edges[i], result, visiting)
            }
        }
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Tag-7 role: with no migrations, the store reads its initial data directly. Otherwise a
     * migration task runs under the coordinator's exclusive section before data is read. Either
     * result is published to the store's state holder.
     */
    suspend fun loadInitialData() {
        val migrations = tertiary as List<*>?
        val store = quaternary as StoreEngine
        val data: StoreData
        if (migrations == null || migrations.isEmpty()) {
            data = StoreEngine.readInitial(store, false) as StoreData
        } else {
            val coordinator: ProcessCoordinator = store.coordinator()
            val task = MigrationTask(store, this, null)
            data = coordinator.runExclusive(task) as StoreData
        }
        (quaternary as StoreEngine).stateHolder.publish(data)
    }

    /**
     * Builds the pool on first use. Zero core threads, an unbounded maximum and a SynchronousQueue
     * hand each task straight to an idle or new thread, and idle threads end after 60 seconds.
     * Synchronized, so concurrent callers get one shared pool.
     */
    @Synchronized
    fun getExecutorService(): ExecutorService {
        if (primary as ThreadPoolExecutor? == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = HttpUtil.clientName + " Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            primary = ThreadPoolExecutor(/* corePoolSize = */ 0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
        }
        return primary as ThreadPoolExecutor
    }

    /**
     * Removes the call from a running queue under the lock. A call that is not there, for example
     * one finished twice, throws AssertionError. Promotion runs afterwards, outside the lock, so
     * the freed slot can be used.
     */
    fun finishCall(deque: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!deque.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAsyncCalls()
    }

    override fun addValueArgument(value: Any?) {
        (primary as ArrayList<Any?>).add(
            AnnotationLoader.constantValue(secondary as AnnotationLoader, tertiary as SimpleName?, value)
        )
    }

    fun finished(call: QueuedCall) {
        // The host count is decremented before the call leaves the running queue, so the promotion
        // that follows already sees the freed per-host slot.
        call.hostCallCount.decrementAndGet()
        finishCall(tertiary as ArrayDeque<Any?>, call)
    }

    /**
     * Finds the wrapper for a mode by identity with a linear scan, so repeated callbacks for one
     * mode pass the same wrapper object. A mode not seen before gets a new wrapper that stays in
     * the list.
     */
    fun getOrCreateHelper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = tertiary as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as ActionModeWrapper?
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Tag-4 role: keeps a one-entry memo of the last key (by identity) and its entry. Any other
     * key goes to the map, and new entries copy the defaults. For example, cacheFor(k1) twice
     * builds one entry, and cacheFor(k2) then cacheFor(k1) returns the same k1 entry from the map.
     */
    fun cacheFor(key: Any?): StyleEntry {
        var entry = this.quaternary as StyleEntry?
        if (tertiary !== key || entry == null) {
            val entries = secondary as MutableHashMap<Any?, Any?>
            var value = entries.get(key)
            if (value == null) {
                val created = StyleEntry()
                value = created
                val defaults = primary as StyleEntry
                created.first = defaults.first
                created.second = defaults.second
                entries.set(key, value)
            }
            entry = value as StyleEntry
            tertiary = key
            this.quaternary = entry
        }
        return entry
    }

    /**
     * Tag-3 role: wraps the class id and type parameter counts in one lookup object and passes it
     * to the memoized function stored by the constructor.
     */
    fun resolveClass(classId: ClassRef, typeParametersCount: List<Int>): ClassDescription {
        val lookup = ClassLookup(classId, typeParametersCount)
        return (quaternary as MemoFunction<Any?, Any?>).invoke(lookup) as ClassDescription
    }

    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        // Two placeholders: 1 is the work spec id and 2 is the generation.
        val query = BoundQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        val workSpecId = id.workSpecId
        if (workSpecId == null) {
            // Binding NULL makes "work_spec_id=?" compare with NULL, which in SQL matches no row,
            // so a null id returns null.
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        query.bindLong(2, id.generation.toLong())
        val database: Database = primary as WorkDatabase_Impl
        // The database call is refused on the main thread before any query runs.
        database.assertNotMainThread()
        val cursor: Cursor = DbQueries.query(database, query, false)
        val info: SystemIdInfo? = try {
            val workSpecIdColumn = Guards.columnIndexOrThrow(cursor, "work_spec_id")
            val generationColumn = Guards.columnIndexOrThrow(cursor, "generation")
            val systemIdColumn = Guards.columnIndexOrThrow(cursor, "system_id")
            // Only the first row is read; an empty result leaves found null.
            val moveToFirst = cursor.moveToFirst()
            val noWorkSpecId: String? = null
            var found: SystemIdInfo? = null
            if (moveToFirst) {
                val foundWorkSpecId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else noWorkSpecId
                val generation = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)
                found = SystemIdInfo(foundWorkSpecId, generation, systemId)
            }
            found
        } finally {
            // The cursor is closed and the bound query released even when a column lookup throws.
            cursor.close()
            query.release()
        }
        return info
    }

    /**
     * Tag-2 role: computes per dimension where a fling comes to rest. The distance is exp(rate /
     * (rate - 1) * deceleration) times friction times the physical coefficient, and the signed
     * distance is added to the start value. A zero velocity has signum 0, so the target equals the
     * start. The same vector object is reused and overwritten on every call.
     */
    fun computeTargetVector(initialValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        if (this.quaternary as MotionVector? == null) {
            this.quaternary = initialValue.newVector()
        }
        val target = this.quaternary as MotionVector?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        val size = target.size()
        for (i in 0 until size) {
            val vector = this.quaternary as MotionVector?
                ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
            val value = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            val physics = (primary as DecayModel).physics as FlingPhysics
            val deceleration: Double = physics.splineDeceleration(velocity)
            val rate = FlingDefaults.DECELERATION_RATE
            val scale = physics.friction * physics.physicalCoefficient
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
            vector.set(Math.signum(velocity) * distance + value, i)
        }
        return this.quaternary as MotionVector?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
    }

    /**
     * Tag-2 role: gives per dimension the velocity at playTimeNanos. The elapsed milliseconds
     * divided by the fling duration give a fraction on the fling spline. The spline's velocity
     * coefficient times the distance over the duration, times 1000, gives units per second, signed
     * like the initial velocity. The vector is reused across calls like the target vector.
     */
    fun computeVelocityVector(playTimeNanos: Long, initialValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        if (tertiary as MotionVector? == null) {
            tertiary = initialValue.newVector()
        }
        val velocityVector = tertiary as MotionVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = velocityVector.size()
        for (i in 0 until size) {
            val vector = tertiary as MotionVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val velocity = initialVelocity.get(i)
            val decayModel = primary as DecayModel
            // Integer division truncates: 1,999,999 ns becomes 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val estimate: FlingEstimate = (decayModel.physics as FlingPhysics).estimate(velocity)
            val duration = estimate.duration
            // A zero duration takes fraction 1, the spline's end point.
            val point: SplinePoint = FlingSplines.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            vector.set(Math.signum(estimate.initialVelocity) * point.velocityCoefficient * estimate.distance / duration * 1000.0f, i)
        }
        return tertiary as MotionVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * The insert runs in a transaction that is marked successful only if the write returns
     * normally. If it throws, endTransaction in the finally block ends it without that mark, so
     * the change is rolled back.
     */
    fun insert(info: SystemIdInfo) {
        val database: Database = primary as WorkDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (secondary as com.yandex.passport.internal.database.diary.c_2).x(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Tag-5 role: maps a parent event onto this child. A period that the source cannot map to the
     * child returns false, and the caller drops the event, while a null period passes through.
     * Each dispatcher is rebuilt with the parent's current listeners only when its window index or
     * period differs from the mapped ones.
     */
    fun updateMediaPeriod(windowIndex: Int, periodId: PeriodId?): Boolean {
        val source = this.quaternary as CompositeSource
        val childId = primary
        val childPeriodId: PeriodId?
        if (periodId != null) {
            childPeriodId = source.childPeriodId(childId, periodId)
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        val childWindowIndex = source.windowIndexFor(windowIndex, childId)
        val dispatcher = secondary as SourceEventDispatcher
        if (dispatcher.windowIndex != childWindowIndex || !Equality.areEqual(dispatcher.periodId, childPeriodId)) {
            secondary = SourceEventDispatcher(source.eventDispatcher.listeners, childWindowIndex, childPeriodId, 0L)
        }
        val drmDispatcher = tertiary as DrmEventDispatcher
        if (drmDispatcher.windowIndex != childWindowIndex || !Equality.areEqual(drmDispatcher.periodId, childPeriodId)) {
            tertiary = DrmEventDispatcher(source.drmEventDispatcher.listeners, childWindowIndex, childPeriodId)
        }
        return true
    }

    /**
     * Like each listener method below, this forwards only when updateMediaPeriod accepts the
     * event, and uses the dispatchers as that call has just updated them; load and format events
     * first get their times remapped.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).downstreamFormatChanged(adjustMediaLoadTimes(loadData))
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, periodId: PeriodId?) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodId: PeriodId?) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysRemoved()
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, periodId: PeriodId?) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysRestored()
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, periodId: PeriodId?, state: Int) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, periodId: PeriodId?, error: Exception) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, periodId: PeriodId?) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionReleased()
        }
    }

    /**
     * Tag-8 role: logs if logging is enabled and reports the error through the holder. The
     * exception is stored before the count-down, so a thread returning from await on the latch
     * sees it in the failure reference.
     */
    override fun onFailure(e: Exception) {
        val controller: LogController = Logs.controller
        val enabled = Logs.controller.isEnabled()
        val uid = secondary as com.yandex.passport.internal.entities.v_2
        if (enabled) {
            Logs.log(5, null, "removeAndRecreateAccount: remove uid=" + uid + ": exception", e)
        }
        (tertiary as com.yandex.passport.internal.core.accounts.k).c.a(e, uid.b)
        (this.quaternary as AtomicReference<Any?>).set(e)
        (primary as CountDownLatch).countDown()
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadCanceled(loadInfo, adjustMediaLoadTimes(loadData))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadCompleted(loadInfo, adjustMediaLoadTimes(loadData))
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        periodId: PeriodId?,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadError(loadInfo, adjustMediaLoadTimes(loadData), error, wasCanceled)
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadStarted(loadInfo, adjustMediaLoadTimes(loadData))
        }
    }

    /**
     * Counts down without touching the failure reference, so the waiting side treats an unset
     * reference as success.
     */
    override fun onSuccess() {
        if (Logs.controller.isEnabled()) {
            Logs.logWithFlags(
                2, null, 8,
                "removeAndRecreateAccount: remove uid=" + (secondary as com.yandex.passport.internal.entities.v_2)
                    + ": success"
            )
        }
        (primary as CountDownLatch).countDown()
    }

    override fun onUpstreamDiscarded(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (updateMediaPeriod(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).upstreamDiscarded(adjustMediaLoadTimes(loadData))
        }
    }

    /**
     * Maps the load's start and end times through the source for this child. When neither changes,
     * the same object is returned and no copy is made. Otherwise a copy keeps every other field.
     */
    fun adjustMediaLoadTimes(loadData: LoadData): LoadData {
        val source = this.quaternary as CompositeSource
        val childId = primary
        val startTimeMs = loadData.startTimeMs
        val adjustedStart = source.mediaTimeFor(childId, startTimeMs)
        val endTimeMs = loadData.endTimeMs
        val adjustedEnd = source.mediaTimeFor(childId, endTimeMs)
        if (adjustedStart == startTimeMs && adjustedEnd == endTimeMs) {
            return loadData
        }
        val trackType = loadData.trackType
        val trackFormat = loadData.trackFormat
        val dataType = loadData.dataType
        val selectionReason = loadData.selectionReason
        val selectionData = loadData.selectionData
        return LoadData(dataType, trackType, trackFormat, selectionReason, selectionData, adjustedStart, adjustedEnd)
    }

    /**
     * Tag-12 role: passes the mode's shared wrapper and a new adapter for the item to the
     * callback.
     */
    fun onMenuItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        val wrapper = getOrCreateHelper(mode)
        val itemAdapter = MenuItemAdapter(secondary as Context, item as MenuEntry)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, itemAdapter)
    }

    /**
     * Tag-10 role: each class literal becomes one class constant element.
     */
    override fun addArrayValue(literal: ClassLiteral) {
        (primary as ArrayList<Any?>).add(ClassConstant(ClassReference(literal)))
    }

    /**
     * Tag-12 role: the menu adapter is cached per menu model, so the callback receives the same
     * Menu object each time that model is used.
     */
    fun onCreateMenu(mode: SupportActionMode, menuModel: MenuModel): Boolean {
        val wrapper = getOrCreateHelper(mode)
        val menus = this.quaternary as IndexedMap<Any?, Any?>
        var menu = menus.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuAdapter(secondary as Context, menuModel)
            menus.put(menuModel, menu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    /**
     * Tag-13 role: walks the ready queue in order and stops once 64 calls are running. It skips,
     * and leaves queued, any call whose host already has 5 running. Promotion and the count
     * increments happen under the lock, and execution happens after it is released. For example,
     * with 63 running and ready [A (host at 5), B, C], A stays, B runs, and the loop stops before
     * C.
     */
    fun promoteAsyncCalls() {
        val emptyBytes = HttpUtil.EMPTY_BYTES
        val executableCalls = ArrayList<QueuedCall>()
        synchronized(this) {
            val iterator = (secondary as ArrayDeque<Any?>).iterator()
            while (iterator.hasNext()) {
                val queuedCall = iterator.next() as QueuedCall
                if ((tertiary as ArrayDeque<Any?>).size >= 64) {
                    break
                }
                if (queuedCall.hostCallCount.get() < 5) {
                    iterator.remove()
                    queuedCall.hostCallCount.incrementAndGet()
                    executableCalls.add(queuedCall)
                    (tertiary as ArrayDeque<Any?>).add(queuedCall)
                }
            }
            synchronized(this) {
                (tertiary as ArrayDeque<Any?>).size
                (this.quaternary as ArrayDeque<Any?>).size
            }
        }
        val size = executableCalls.size
        for (i in 0 until size) {
            val queuedCall = executableCalls[i]
            val service = getExecutorService()
            val activeCall = queuedCall.call
            val dispatcher = activeCall.client.dispatcher
            val noBytes = HttpUtil.EMPTY_BYTES
            var success = false
            // If the pool rejects a call, the call is failed with an InterruptedIOException
            // carrying the cause and its callback is told. The finally block then calls finished
            // on the dispatcher of the call's client, which undoes the host count and running
            // entry made above.
            try {
                (service as ThreadPoolExecutor).execute(queuedCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val interruptedIOException = InterruptedIOException("executor rejected")
                interruptedIOException.initCause(e)
                activeCall.fail(interruptedIOException)
                queuedCall.responseCallback.onFailure(activeCall, interruptedIOException)
            } finally {
                if (!success) {
                    activeCall.client.dispatcher.finished(queuedCall)
                }
            }
        }
    }

    /**
     * Tag-7 role: double-checked initialization. The first check skips the lock once the job is
     * done, and the second check inside the lock covers a coroutine that finished while this one
     * waited. If loadInitialData throws, the job stays incomplete and the next call tries again,
     * and the lock is released in every case.
     */
    suspend fun initializeOnce() {
        if ((secondary as JobState).isDone()) {
            return
        }
        val lock = primary as LockImpl
        lock.lock(null)
        try {
            if ((secondary as JobState).isDone()) {
                return
            }
            loadInitialData()
            (secondary as JobState).complete(Unit)
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Tag 9 files the method's annotations under its signature, but only if any were collected.
     * Every other tag takes the array path, which does nothing without a parameter name.
     */
    override fun visitEnd() {
        when (tag) {
            9 -> {
                val collected = secondary as ArrayList<Any?>
                if (!collected.isEmpty()) {
                    ((tertiary as MemberAnnotationCollector).annotations as HashMap<Any?, Any?>).put(
                        primary as MethodSignature,
                        collected
                    )
                }
            }

            else -> {
                val elements = primary as ArrayList<Any?>
                val visitor = this.quaternary as AnnotationArgumentsVisitor
                val name = tertiary as SimpleName?
                if (name != null) {
                    val parameter: ParameterInfo? =
                        Descriptors.parameterByName(name, visitor.annotationClass as ClassDescription)
                    if (parameter != null) {
                        val arguments = visitor.arguments as HashMap<Any?, Any?>
                        val list = Lists.compact(elements)
                        val type: TypeInfo = (parameter as VariableInfo).getType()
                        arguments.put(name, TypedArrayConstant(list, type))
                    } else if ((visitor.loader as AnnotationLoader).isRepeatableContainer(visitor.classId as ClassRef) &&
                        name.asText() == "value"
                    ) {
                        val annotationValues = ArrayList<AnnotationConstant>()
                        for (element in elements) {
                            if (element is AnnotationConstant) {
                                annotationValues.add(element)
                            }
                        }
                        val result = visitor.result as MutableCollection<Any?>
                        for (annotationValue in annotationValues) {
                            result.add(annotationValue.value as AnnotationInfo)
                        }
                    }
                }
            }
        }
    }

    fun obtainArgumentSink(index: Int, classId: ClassRef, source: BinarySource): AnnotationArgumentsVisitor {
        val signature = primary as MethodSignature
        val parameterSignature = MethodSignature(signature.text + "@" + index)
        val collector = this.quaternary as MemberAnnotationCollector
        var list = (collector.annotations as HashMap<Any?, Any?>).get(parameterSignature) as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            (collector.annotations as HashMap<Any?, Any?>).put(parameterSignature, list)
        }
        return (collector.loader as AnnotationLoader).specialAnnotationVisitor(classId, source, list)
    }
}
