/*
 * Runs one of many small coroutine bodies in a single class, picking the body from a fixed case
 * number and keeping the captured objects in three shared slots. Each body is a two-step state
 * machine: state 0 takes the captured objects out of the slots, does its setup and makes one
 * suspending call, and state 1 (or 2 in two cases) picks up after that call resumes. Callers start
 * a body through invoke, which goes through create to get a fresh instance with the invocation
 * argument in the receiver slot, then runs invokeSuspend with a success Unit. Some bodies write
 * the slots again before suspending so that the resumed pass can read them back.
 */
package app.coroutines

import androidx.lifecycle.StateKeeper
import androidx.room.SettingsHolder
import blocks.GestureBlock
import blocks.IndexedCallback
import bringing.BoundsProvider
import bringing.BringNode
import calls.Calls
import calls.InputLoops
import channelflows.ProducingStream
import channels.ChannelCursor
import channels.MessageChannel
import channels.MessageReceiver
import collectors.FlowSink
import collectors.SinkTracker
import dragging.DragCancelledException
import dragging.DragNode
import dragging.DragPayload
import dragging.DragSession
import feedback.FeedbackHandler
import feedback.FeedbackNode
import feedback.PendingAction
import geometry.Area
import geometry.PackedOffset
import gestures.DragListener
import gestures.DragReceiver
import gestures.DragStarter
import gestures.DragTracker
import gestures.PressHandle
import gestures.ScrollController
import gestures.ScrollHandle
import gestures.ViewRequest
import input.InputChange
import input.InputScope
import interactions.ActiveInteraction
import interactions.InteractionHub
import interactions.InteractionItem
import lists.ListHost
import locks.AsyncLock
import navigation.BackEntry
import nodes.NodeLayout
import nodes.NodeUtils
import platform.FrameFlags
import progress.ProgressCollectBlock
import progress.ProgressSource
import readers.StateReader
import scrolling.MutateBlock
import scrolling.MutationPriority
import snapshots.Snapshots
import state.EmitBlock
import state.FloatValue
import state.ProduceAction
import state.ProducerState
import state.ReadableValue
import state.StateCell
import state.StateFlows
import state.ValueEmitter
import state.ValueProducer
import streams.ChannelStream
import streams.OnEachStream
import streams.SharedStream
import streams.Stream
import streams.StreamCollector
import streams.Streams
import tasks.CancellableCall
import tasks.Disposable
import tasks.TaskScope
import tasks.Tasks
import transitions.TransitionCallbacks
import transitions.TransitionController
import transitions.TransitionModel
import transitions.TransitionObservers
import transitions.TransitionSource
import transitions.TransitionTarget
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

/**
 * Shared suspend block whose behaviour is selected by [caseId].
 */
class SuspendBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fills all three slots directly; create uses it when the receiver is already known, as in
     * cases 3, 12, 16, 17 and 19.
     */
    constructor(receiver: Any?, value: Any?, scope: Any?, resultContinuation: Continuation<Any?>?, caseId: Int) : super(2, resultContinuation) {
        this.caseId = caseId
        this.receiver = receiver
        this.value = value
        this.scope = scope
    }

    /**
     * Leaves receiver null so that create can put the invocation argument into it afterwards.
     */
    constructor(value: Any?, scope: Any?, result: Continuation<Any?>?, caseId: Int) : super(2, result) {
        this.caseId = caseId
        this.value = value
        this.scope = scope
    }

    /**
     * Puts its single object in scope and leaves value and receiver null; cases 15 and 24 use it,
     * where scope holds the transition source or the message channel.
     */
    constructor(v: Any?, result: Continuation<Any?>?, caseId: Int) : super(2, result) {
        this.caseId = caseId
        scope = v
    }

    /**
     * Always builds case 22: value takes the tracker and scope takes the block, and receiver waits
     * for the scroll handle passed at invocation.
     */
    constructor(tracker: DragTracker, block: Function2<*, *, *>, result: Continuation<Any?>?) : super(2, result) {
        caseId = 22
        value = tracker
        scope = block
    }

    /**
     * Always builds case 25, the bring-into-view request, with the node in receiver, its layout in
     * value and the bounds lambda in scope.
     */
    constructor(node: BringNode, layout: NodeLayout, bounds: Function0<*>, result: Continuation<Any?>?) : super(2, result) {
        caseId = 25
        receiver = node
        value = layout
        scope = bounds
    }

    /**
     * Always builds case 6: the block to run, its argument, and the task scope that is cancelled
     * once the block finishes.
     */
    constructor(block: Function2<*, *, *>, argument: Any?, taskScope: TaskScope, result: Continuation<Any?>?) : super(2, result) {
        caseId = 6
        value = block
        receiver = argument
        scope = taskScope
    }

    /**
     * Always builds case 23, which calls the three-argument block with the press handle and the
     * change position.
     */
    constructor(block: Function3<*, *, *, *>, press: PressHandle, change: InputChange, result: Continuation<Any?>?) : super(2, result) {
        caseId = 23
        receiver = block
        value = press
        scope = change
    }

    /**
     * Always builds the fallback case 26, and create adds the input scope in receiver when the
     * block is invoked.
     */
    constructor(host: ListHost, settings: HostSettings, result: Continuation<Any?>?) : super(2, result) {
        caseId = 26
        scope = host
        value = settings
    }

    /**
     * Picks the branch in both invokeSuspend and create; any number not between 0 and 25 runs the
     * fallback gesture branch.
     */
    val caseId: Int
    /**
     * Holds a different captured object in each case, and cases 15 and 24 overwrite it before
     * suspending so that the resumed pass can find the source or cursor.
     */
    var value: Any? = null
    val scope: Any?
    var receiver: Any? = null
    /**
     * Is 0 before the first run and becomes 1 (or 2 in cases 11 and 12) just before the suspending
     * call; any other value on resume raises IllegalStateException.
     */
    var state = 0

    /**
     * Each branch begins by rethrowing a failed result, so a failure delivered on resume leaves
     * the branch, and only cases 3, 18 and 24 run cleanup before the rethrow.
     */
    override fun invokeSuspend(results: Result<Any?>): Any? {
        // Suspending calls return this marker when they did not finish at once; a branch passes it
        // back as is so that its caller also suspends.
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Gets the view settings of the node behind the input scope, wraps them in a holder,
            // and runs the gesture loop body again and again over the input scope.
            0 -> {
                // A nonzero state means the loop call resumed, so all that is left after checking
                // the result is to return Unit.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val input = receiver as InputScope
                    val settings = NodeUtils.requireNode(input).viewSettings
                    // Hands the settings to the loop body through a mutable holder instead of the
                    // bare value.
                    val holder = SettingsHolder()
                    holder.settings = settings
                    val keeper = value as StateKeeper
                    val host = scope as ListHost
                    val block = GestureLoopBlock(keeper, holder, host, null)
                    state = 1
                    // The state is set to 1 before the call, so that a resume after the suspension
                    // lands in the branch above.
                    if (InputLoops.repeatWith(input, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Watches a readable value through a state-reading stream and sends each emission to a
            // collector built on the transition target and the task scope.
            1 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val taskScope = receiver as TaskScope
                    val readable = value as ReadableValue
                    // The observed stream reads the value through a ValueReader, so reads of the
                    // underlying state are what make it emit.
                    val stream = StateFlows.observe(ValueReader(1, readable))
                    val target = scope as TransitionTarget
                    val collector = ValueCollector(target, 0, taskScope)
                    state = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs a caller block that receives the progress stream, then requires that the stream
            // was really collected; the flag is shared with the collect step of that stream.
            2 -> {
                val collected: Ref.BooleanRef
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The flag was saved in receiver before the suspension, so the resumed pass
                    // checks the very flag that the collect step set.
                    collected = receiver as Ref.BooleanRef
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    // Starts false, and ProgressCollectBlock holds this flag as the stream is
                    // collected.
                    collected = Ref.BooleanRef()
                    val block = value as Function2<Any?, Any?, Any?>
                    val channel = (scope as ProgressSource).channel
                    val stream = ChannelStream(channel, true)
                    val onEach = ProgressCollectBlock(collected, null)
                    val progress = OnEachStream(stream, onEach)
                    // Saved so that the flag is still reachable if the block suspends and this
                    // body resumes in state 1.
                    receiver = collected
                    state = 1
                    if (block.invoke(progress, this) === suspended) {
                        return suspended
                    }
                }
                // Checked only when the block returned or resumed normally; if the block never
                // collected the stream, the flag is still false and the exception is raised.
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return Unit
            }
            // Runs a pending action while an interaction item is listed as active on the feedback
            // node, and removes it and invalidates the node once the action ends.
            3 -> {
                val item = scope as ActiveInteraction
                val node = value as FeedbackNode
                val activeItems = node.activeItems
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure delivered on resume still removes the item and invalidates the
                    // node before it is rethrown, so the node does not keep a stale active item.
                    try {
                        results.throwOnFailure()
                    } catch (e: Throwable) {
                        // This cleanup is the same as the normal path below, so success and
                        // failure both leave the node with one item fewer and invalidated.
                        activeItems.remove(item)
                        NodeUtils.invalidate(node)
                        throw e
                    }
                } else {
                    results.throwOnFailure()
                    try {
                        val action = receiver as PendingAction
                        state = 1
                        if (action.run(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        activeItems.remove(item)
                        NodeUtils.invalidate(node)
                        throw e
                    }
                }
                // Reached after the action completes without suspending, or on a successful
                // resume.
                activeItems.remove(item)
                NodeUtils.invalidate(node)
                return Unit
            }
            // Collects the interaction events of the hub as a shared stream, sending each to a
            // collector built on the feedback handler and the task scope.
            4 -> {
                // Starts as the suspension marker, and only the resume path replaces it with Unit.
                var outcome: Any = suspended
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                    outcome = Unit
                } else {
                    results.throwOnFailure()
                    val taskScope = receiver as TaskScope
                    val events = (value as InteractionHub).events
                    val handler = scope as FeedbackHandler
                    val collector = ValueCollector(handler, 1, taskScope)
                    state = 1
                    // The return value of collectShared is not checked; on the first pass this
                    // body always returns the marker, so it finishes only when it is resumed.
                    SharedStream.collectShared(events, collector, this)
                }
                return outcome
            }
            // Collects the interaction events of the hub into a sink that holds a new list, the
            // task scope and the tracker; like case 4, its first pass always reports suspension.
            5 -> {
                var outcome: Any = suspended
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                    outcome = Unit
                } else {
                    results.throwOnFailure()
                    val taskScope = receiver as TaskScope
                    val items = ArrayList<Any?>()
                    val events = (value as InteractionHub).events
                    val tracker = scope as SinkTracker
                    // A new empty list is made on each run, so items gathered by one invocation
                    // are not shared with another.
                    val sink = FlowSink(items, taskScope, tracker, 0)
                    state = 1
                    SharedStream.collectShared(events, sink, this)
                }
                return outcome
            }
            // Runs a block with its captured argument, and once the block ends normally cancels
            // the task scope with a drag-cancelled exception.
            6 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val block = value as Function2<Any?, Any?, Any?>
                    val argument = receiver
                    state = 1
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after success: a failed result has already been rethrown above, so
                // a failing block leaves the scope uncancelled here.
                Tasks.cancelScope(scope as TaskScope, DragCancelledException())
                return Unit
            }
            // Turns a lambda into a stream of its observed state and collects it into a sink that
            // holds a latest-value reference, the task scope and a block.
            7 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val taskScope = receiver as TaskScope
                    // Made new for each run, so the latest value seen by the sink begins empty on
                    // each invocation.
                    val latest = Ref.ObjectRef<Any?>()
                    val stream = StateFlows.observe(value as Function0<*>)
                    val block = scope as Function2<*, *, *>
                    val sink = FlowSink(latest, taskScope, block, 1)
                    state = 1
                    if (stream.collect(sink, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs a three-argument block with the drag scope of the node and the payload passed
            // at invocation.
            8 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val payload = receiver as DragPayload
                    val block = value as Function3<Any?, Any?, Any?, Any?>
                    // The drag scope is read from the node when the body starts, not when it is
                    // built, so it reflects the node at run time.
                    val dragScope = (scope as DragNode).dragScope
                    state = 1
                    if (block.invoke(dragScope, payload, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Like case 8, but the invocation argument is a pair: its first part must be a
            // DragPayload and its second goes to the block as is.
            9 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    // A first part that is not a DragPayload raises ClassCastException here,
                    // before the block is called.
                    val pair = receiver as Pair<*, *>
                    val payload = pair.first as DragPayload
                    val second = pair.second
                    val block = value as Function4<Any?, Any?, Any?, Any?, Any?>
                    val dragScope = (scope as DragNode).dragScope
                    state = 1
                    if (block.invoke(dragScope, payload, second, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Calls the produce action with the task scope and the producer state; on the first
            // pass the marker is returned whatever the action returns.
            10 -> {
                var outcome: Any = suspended
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                    outcome = Unit
                } else {
                    results.throwOnFailure()
                    val taskScope = receiver as TaskScope
                    val action = value as ProduceAction
                    val producerState = scope as ProducerState
                    state = 1
                    // Its return value is dropped, so this body completes only when the action
                    // resumes it.
                    action.invoke(taskScope, producerState, this)
                }
                return outcome
            }
            // Forwards a stream into a value producer, either in the current context or inside the
            // captured context when one is set.
            11 -> {
                val stream = scope as Stream
                val context = value as CoroutineContext
                if (state != 0) {
                    // The two suspending paths set different states, so both 1 and 2 are valid on
                    // resume, and after either one the body simply returns Unit.
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val producer = receiver as ValueProducer
                    // An empty context means no switch is needed, so the stream is collected right
                    // here; for example, a stream of three values passes each one to the emitter
                    // in order.
                    if (context == EmptyCoroutineContext) {
                        val emitter = ValueEmitter(producer, 0)
                        state = 1
                        if (stream.collect(emitter, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // With any other context, the collection is wrapped in an EmitBlock and
                        // run through Tasks.runIn with that context.
                        val block = EmitBlock(stream, producer, null, 0)
                        state = 2
                        if (Tasks.runIn(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            // Same plan as case 11, but the producer, stream and context sit in different slots,
            // and the emitter and emit block get different numeric arguments.
            12 -> {
                val producer = scope as ValueProducer
                val stream = value as Stream
                // Here the context comes from the receiver slot, which create copies from this
                // instance instead of taking it from the invocation argument.
                val context = receiver as CoroutineContext
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    if (context == EmptyCoroutineContext) {
                        val emitter = ValueEmitter(producer, 2)
                        state = 1
                        if (stream.collect(emitter, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = EmitBlock(stream, producer, null, 1)
                        state = 2
                        if (Tasks.runIn(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            // Turns a producing stream into a channel in the task scope and sends everything it
            // yields to the collector.
            13 -> {
                var outcome: Any = Unit
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val taskScope = receiver as TaskScope
                    val collector = value as StreamCollector
                    val channel = (scope as ProducingStream).produceIn(taskScope)
                    state = 1
                    // The channel is created within the task scope, so it is tied to that scope.
                    val emitted = Streams.emitAllFrom(collector, channel, true, this)
                    // Works out to the marker when emitAllFrom suspended and to Unit when it
                    // finished at once.
                    if ((if (emitted !== suspended) outcome else emitted) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Observes a transition model through a StateReader and collects it into a sink built
            // on the producer, the model and the state cell.
            14 -> {
                val model = value as TransitionModel
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val producer = receiver as ValueProducer
                    // The stream emits when the state read from the model changes, so the sink
                    // sees each new model state.
                    val stream = StateFlows.observe(StateReader(model, 0))
                    val cell = scope as StateCell
                    val sink = FlowSink(producer, model, cell, 4)
                    state = 1
                    if (stream.collect(sink, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Records the reads that a transition controller makes, then under its lock copies the
            // current value in and resumes any call waiting for it.
            15 -> {
                var source = scope as TransitionSource
                val lock: AsyncLock
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the source and lock come from the slots saved before suspending,
                    // not from the state 0 setup.
                    source = value as TransitionSource
                    lock = receiver as AsyncLock
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val controller = source as TransitionController
                    // Registers the read block of the controller with the global read observer, so
                    // that the state-changed callback runs when those reads change.
                    TransitionObservers.observer.value.observeReads(controller, TransitionCallbacks.onStateChanged, controller.readBlock)
                    lock = controller.lock
                    // Saved in the slots because lock() may suspend, and the code after it needs
                    // both the lock and the source.
                    receiver = lock
                    value = source
                    state = 1
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // Runs only once the lock is held, so the current value is written and the pending
                // call is resumed without other holders of the same lock running in between.
                try {
                    (source as TransitionController).current = source.currentValue()
                    // The waiting call gets the same current value that was just stored; if there
                    // is no waiting call, only the stored value changes.
                    val pending = (source as TransitionController).pendingCall
                    if (pending != null) {
                        pending.resumeWith(Result.success(source.currentValue()))
                    }
                    (source as TransitionController).pendingCall = null
                } finally {
                    // Released in finally, so an exception thrown while resuming the waiting call
                    // does not leave the lock held.
                    lock.unlock(null)
                }
                return Unit
            }
            // Sends an interaction item through the hub, then disposes of the captured handle if
            // there is one.
            16 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val hub = receiver as InteractionHub
                    val item = value as InteractionItem
                    state = 1
                    if (hub.send(item, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after the send succeeds, so a failed send leaves the handle
                // undisposed; a null handle is skipped.
                val handle = scope as Disposable?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Seeks the transition controller to a fraction toward the next-to-last back entry of
            // the list held in the state cell.
            17 -> {
                val entries: ReadableValue = value as StateCell
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    // Index size − 2 picks the entry below the top, so a list [A, B, C] gives B; a
                    // list with fewer than two entries throws IndexOutOfBoundsException.
                    val entry = (entries.value as List<*>).get((entries.value as List<*>).size - 2) as BackEntry
                    val controller = receiver as TransitionController
                    val fraction = (scope as FloatValue).floatValue()
                    state = 1
                    if (controller.seekTo(fraction, entry, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs a block on a scroll handle and keeps the controller's in-progress flag true for
            // exactly as long as the block runs.
            18 -> {
                val inProgress = (value as ScrollController).inProgress
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        results.throwOnFailure()
                    } catch (e: Throwable) {
                        // Clears the flag when the block fails after resuming, so a failed scroll
                        // does not leave the controller marked busy.
                        inProgress.value = false
                        throw e
                    }
                } else {
                    results.throwOnFailure()
                    val handle = receiver as ScrollHandle
                    // Set before the block starts, so it is true even if the block finishes
                    // without suspending.
                    inProgress.value = true
                    try {
                        val block = scope as Function2<Any?, Any?, Any?>
                        state = 1
                        if (block.invoke(handle, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                }
                // Reached on success from either pass; together with the two catch blocks, this
                // means the flag is false whenever the body ends.
                inProgress.value = false
                return Unit
            }
            // Runs a scroll block under the controller's mutation guard at the given priority,
            // wrapping it in a case 18 body so that the in-progress flag is kept.
            19 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val controller = receiver as ScrollController
                    val guard = controller.mutationGuard
                    val scrollScope = controller.scrollScope
                    val priority = value as MutationPriority
                    val block = scope as Function2<*, *, *>
                    // Builds the inner body with the four-argument constructor, so the controller
                    // goes to value and the block to scope, which is the slot layout that case 18
                    // reads.
                    val inner = SuspendBlock(controller, block, null, 18)
                    state = 1
                    // MutateBlock gets the priority, the guard, the inner body and the scroll
                    // scope, and runs inside a new child scope through Tasks.scoped.
                    if (Tasks.scoped(MutateBlock(priority, guard, inner, scrollScope, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Starts a drag through the starter with a callback that wraps the session and the
            // listener.
            20 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val session = receiver as DragSession
                    val starter = value as DragStarter
                    val listener = scope as DragListener
                    // The numeric argument selects the behaviour of IndexedCallback; its meaning
                    // is not visible here.
                    val callback = IndexedCallback(session, 3, listener)
                    state = 1
                    if (starter.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Like case 20, but the callback wraps the drag receiver and the tracker instead of a
            // session and a listener.
            21 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val dragReceiver = receiver as DragReceiver
                    val starter = value as DragStarter
                    val tracker = scope as DragTracker
                    val callback = IndexedCallback(dragReceiver, 4, tracker)
                    state = 1
                    if (starter.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Stores the scroll handle passed at invocation on the tracker, then runs the block
            // with the tracker's drag receiver.
            22 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val handle = receiver as ScrollHandle
                    val tracker = value as DragTracker
                    // Assigned before the block runs, so any code the block reaches through the
                    // tracker already sees this handle.
                    tracker.handle = handle
                    val block = scope as Function2<Any?, Any?, Any?>
                    val dragReceiver = tracker.dragReceiver
                    state = 1
                    if (block.invoke(dragReceiver, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Calls the three-argument block with the press handle and the position of the input
            // change.
            23 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val block = receiver as Function3<Any?, Any?, Any?, Any?>
                    val press = value as PressHandle
                    val position = (scope as InputChange).position
                    // Turns the change position into a PackedOffset before the block receives it.
                    val offset = PackedOffset(position)
                    state = 1
                    if (block.invoke(press, offset, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Takes every message from a channel; for each one it clears the pending frame flag
            // and, if the global snapshot holds modifications, advances it.
            24 -> {
                val channel: MessageReceiver
                // Stays null on the first pass; on resume it holds the cursor saved in value,
                // which tells the code below to take the hasNext result from the resume value.
                var restored: ChannelCursor? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The channel and cursor come back from the slots where the loop stored them
                    // before each suspension.
                    restored = value as ChannelCursor
                    channel = receiver as MessageReceiver
                } else {
                    results.throwOnFailure()
                    // The failed-result check for the resumed pass is done inside the try below,
                    // so a failure there still cancels the channel.
                    channel = scope as MessageChannel
                }
                // Consumes the channel; a failure cancels it with that cause before rethrowing
                try {
                    val cursor: ChannelCursor
                    var next: Any?
                    if (restored != null) {
                        cursor = restored
                        // On resume, the result is the outcome of hasNext, so a failure is
                        // rethrown inside the try and reaches the channel cleanup.
                        results.throwOnFailure()
                        next = results.getOrNull()
                    } else {
                        // A new cursor is made only on the first pass; later passes go on with the
                        // saved cursor so that no message is skipped.
                        cursor = ChannelCursor(channel as MessageChannel)
                        receiver = channel
                        value = cursor
                        state = 1
                        next = cursor.hasNext(this)
                        if (next === suspended) {
                            return suspended
                        }
                    }
                    // hasNext returns false once the channel is closed and empty, which ends the
                    // loop and leads to the normal cancel below.
                    while (next as Boolean) {
                        cursor.next()
                        // Cleared for each message before the snapshot check.
                        FrameFlags.pending.set(false)
                        var changed = false
                        // Reads the modification set of the global snapshot under the shared
                        // snapshot lock; a null or empty set means nothing needs advancing.
                        synchronized(Snapshots.lock) {
                            val modified = Snapshots.globalSnapshot.get().modified
                            if (modified != null && modified.hasItems()) {
                                changed = true
                            }
                        }
                        if (changed) {
                            // Called outside the synchronized block, and only when the check above
                            // found modifications.
                            Snapshots.advanceGlobal()
                        }
                        // Saved again before each hasNext call, since any of them may suspend and
                        // the next resume reads these slots.
                        receiver = channel
                        value = cursor
                        state = 1
                        next = cursor.hasNext(this)
                        if (next === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A cancellation is passed on as is; any other error is wrapped in a new
                    // CancellationException with the error as its cause, and the original error is
                    // then rethrown.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cause)
                    throw e
                }
                // Reached when the loop ends normally; cancelling with a null cause still releases
                // the channel once the body is done with it.
                channel.cancel(null)
                return Unit
            }
            // Brings a node's bounds into view: bounds that are null or already visible return at
            // once, and otherwise a cancellable request is queued and the body waits for it.
            25 -> {
                var outcome: Any = Unit
                val node = receiver as BringNode
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val requester = node.requester
                    val layout = value as NodeLayout
                    val boundsBlock = scope as Function0<*>
                    // The provider works out the bounds from the node, its layout and the lambda,
                    // and is called again each time the bounds are needed.
                    val provider = BoundsProvider(node, layout, boundsBlock)
                    state = 1
                    // Null bounds, or bounds that fit inside the viewport, skip the queue and
                    // return Unit with no suspension.
                    val bounds = provider.invoke() as Area?
                    var callResult: Any?
                    if (bounds != null && !requester.isVisible(bounds, requester.viewport)) {
                        // Uses the intercepted continuation of this body, so that resuming the
                        // call resumes this coroutine.
                        val call = CancellableCall(1, Calls.interceptedOf(this))
                        call.initCancellability()
                        val request = ViewRequest(provider, call)
                        val requestList = requester.requestList
                        val queue = requestList.requests
                        // The bounds are read again, and a null value here finishes the call at
                        // once instead of queuing it.
                        val current = provider.invoke() as Area?
                        if (current == null) {
                            // Completes the call before getResult, so getResult returns a value
                            // and the body does not suspend.
                            call.resumeWith(Result.success(Unit))
                        } else {
                            // Registered before the request is queued, so any later cancellation,
                            // including the interruption below, runs this callback.
                            call.onCancel(IndexedCallback(requestList, 1, request))
                            // Insert after the newest request whose bounds contain the new bounds
                            var index = IntProgression.fromClosedRange(0, queue.size - 1, 1).last
                            // Stays false unless some existing request contains the new bounds, in
                            // which case the new request has already gone in right after that one.
                            var inserted = false
                            // An empty queue gives index −1 from the progression, so the scan is
                            // skipped and the request goes in at position 0.
                            if (index >= 0) {
                                while (true) {
                                    // Existing requests whose bounds are now null are skipped, so
                                    // they neither hold nor interrupt the new one.
                                    val existing = (queue.content[index] as ViewRequest).bounds.invoke() as Area?
                                    if (existing != null) {
                                        val overlap = current.intersect(existing)
                                        // The intersection equals the new bounds only when the
                                        // existing bounds contain them; for example, existing
                                        // (0,0,100,100) and new (10,10,50,50) meet in
                                        // (10,10,50,50), so the new request goes in just after.
                                        if (overlap == current) {
                                            queue.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // If the existing bounds are not inside the new ones
                                        // either, the existing request and every request queued
                                        // after it are cancelled with the interruption message.
                                        if (overlap != existing) {
                                            val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            // Goes from the end of the queue down to the current
                                            // index, so for a queue [A, B] with the mismatch at A,
                                            // B is cancelled first and then A.
                                            var last = queue.size - 1
                                            if (last >= index) {
                                                while (true) {
                                                    (queue.content[last] as ViewRequest).continuation.cancel(interruption)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                    // The scan ends at the oldest request; each earlier step moves
                                    // one position toward the front.
                                    if (index == 0) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // If no existing request contained the new bounds, the request is
                            // placed at the front; for example, disjoint new bounds cancel all
                            // older requests and end up at index 0.
                            if (!inserted) {
                                queue.add(0, request)
                            }
                            // Only starts the animation when none is running, because one running
                            // animation serves the whole queue.
                            if (!requester.animating) {
                                requester.startAnimation()
                            }
                        }
                        // Returns the marker while the request is pending; any other value means
                        // the call is already done and is treated as Unit.
                        callResult = call.getResult()
                        if (callResult !== COROUTINE_SUSPENDED) {
                            callResult = Unit
                        }
                    } else {
                        // Reached when no request was needed because the bounds were null or
                        // already visible.
                        callResult = Unit
                    }
                    // Only a pending call makes this body suspend; the first pass otherwise
                    // finishes with Unit.
                    if (callResult === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // The fallback case runs the gesture block for the input scope, list host and
                // settings inside a child scope.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.throwOnFailure()
                } else {
                    results.throwOnFailure()
                    val input = receiver as InputScope
                    val host = scope as ListHost
                    val settings = value as HostSettings
                    // GestureBlock gets the three objects in that order; with the four-argument
                    // constructor, settings live in value and the host in scope.
                    val block = GestureBlock(input, host, settings, null)
                    state = 1
                    if (Tasks.scoped(block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Makes a new instance for each invocation, so two runs never share a state counter or reused
     * slots.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            // For cases like this one, the invocation argument goes into receiver, and value and
            // scope are copied from this instance.
            0 -> SuspendBlock(this.value, scope, continuation, 0).also { it.receiver = value }
            1 -> SuspendBlock(this.value, scope, continuation, 1).also { it.receiver = value }
            // Case 2 does not use the invocation argument: its receiver slot is kept free for the
            // collected flag during a run.
            2 -> SuspendBlock(this.value, scope, continuation, 2)
            3 -> SuspendBlock(receiver, this.value, scope, continuation, 3)
            4 -> SuspendBlock(this.value, scope, continuation, 4).also { it.receiver = value }
            5 -> SuspendBlock(this.value, scope, continuation, 5).also { it.receiver = value }
            // The block, argument and task scope are all copied from this instance, so the
            // invocation argument is dropped.
            6 -> SuspendBlock(this.value as Function2<*, *, *>, receiver, scope as TaskScope, continuation)
            7 -> SuspendBlock(this.value, scope, continuation, 7).also { it.receiver = value }
            8 -> SuspendBlock(this.value, scope, continuation, 8).also { it.receiver = value }
            9 -> SuspendBlock(this.value, scope, continuation, 9).also { it.receiver = value }
            10 -> SuspendBlock(this.value, scope, continuation, 10).also { it.receiver = value }
            11 -> SuspendBlock(this.value, scope, continuation, 11).also { it.receiver = value }
            12 -> SuspendBlock(receiver, this.value, scope, continuation, 12)
            13 -> SuspendBlock(this.value, scope, continuation, 13).also { it.receiver = value }
            14 -> SuspendBlock(this.value, scope, continuation, 14).also { it.receiver = value }
            // Only the transition source is copied, because the lock and source slots are filled
            // during the run.
            15 -> SuspendBlock(scope, continuation, 15)
            16 -> SuspendBlock(receiver, this.value, scope, continuation, 16)
            17 -> SuspendBlock(receiver, this.value, scope, continuation, 17)
            18 -> SuspendBlock(this.value, scope, continuation, 18).also { it.receiver = value }
            19 -> SuspendBlock(receiver, this.value, scope, continuation, 19)
            20 -> SuspendBlock(this.value, scope, continuation, 20).also { it.receiver = value }
            21 -> SuspendBlock(this.value, scope, continuation, 21).also { it.receiver = value }
            // The invocation argument becomes the scroll handle that case 22 stores on the
            // tracker.
            22 -> SuspendBlock(this.value as DragTracker, scope as Function2<*, *, *>, continuation).also { it.receiver = value }
            23 -> SuspendBlock(receiver as Function3<*, *, *, *>, this.value as PressHandle, scope as InputChange, continuation)
            24 -> SuspendBlock(scope, continuation, 24)
            // All three objects are captured already, so the invocation argument is not used.
            25 -> SuspendBlock(receiver as BringNode, this.value as NodeLayout, scope as Function0<*>, continuation)
            else -> SuspendBlock(scope as ListHost, this.value as HostSettings, continuation).also { it.receiver = value }
        }
    }

    /**
     * Passes the first argument to create, treats the second as the completion continuation, and
     * starts the new instance in state 0 with a success Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
}
