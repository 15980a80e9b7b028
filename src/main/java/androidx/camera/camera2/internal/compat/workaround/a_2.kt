/*
 * Forwards calls from many camera, media, fragment, view and networking callback interfaces to
 * static or instance methods, so each callback is an instance holding a selector q and a target r.
 * Each interface method casts r to the type its branch expects and passes its arguments on. Where
 * a method switches on q, it picks among a few delegates and sends every unlisted q value to its
 * last branch. Interfaces with a single behaviour ignore q. A q that does not match r's real type
 * fails with ClassCastException when the callback runs, not when the instance is built.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.Display
import android.view.View

import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.base.u_2
import com.google.common.collect.LinkedListMultimap
import com.google.common.collect.j
import com.google.common.collect.jb
import com.google.common.collect.t3_2
import com.google.common.reflect.j0_2

import java.lang.reflect.Type

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

import okhttp3.Call
import okhttp3.EventListener

/** Single delegate for many callback interfaces; [q] selects the behaviour and [r] is the captured target. */
class a_2(
    @JvmField val q: Int,
    @JvmField val r: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ListenerSet.Event<Player.Listener>, ListenerSet.IterationFinishedEvent<Player.Listener>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, u_2<Any?, Any?>, Consumer<Any?>, EventListener.Factory, AccessibilityViewCommand, CanvasCompat.CanvasOperation {
    /**
     * Selectors 0 to 4 pick a camera delegate, and any other q, including negative values, falls
     * through to ExtensionsManager. The delegate's return value becomes the debug tag that the
     * resolver hands back.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (q) {
            0 -> WaitForRepeatingRequestStart.b(r as WaitForRepeatingRequestStart, completer)
            1 -> CameraRepository.b(r as CameraRepository, completer)
            2 -> DeferrableSurface.a(r as DeferrableSurface, completer)
            3 -> LiveDataObservable.a(r as LiveDataObservable, completer)
            4 -> YuvToJpegProcessor.a(r as YuvToJpegProcessor, completer)
            else -> ExtensionsManager.a(r as ExtensionsManager, completer)
        }

    override fun accept(value: Any?) {
        // Both branches need value to be a CuesWithTiming, so any other value throws
        // ClassCastException before either delegate runs.
        when (q) {
            18 -> SubtitleExtractor.a(r as SubtitleExtractor, value as CuesWithTiming)
            else -> {
                val timing = value as CuesWithTiming
                (r as t3_2).k0(timing)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? =
        when (q) {
            6 -> ProcessCameraProvider.d(r as Context, t as CameraX)
            17 -> (r as FragmentedMp4Extractor).modifyTrack(t as Track)
            // Walks r through its t and u fields to reach a LinkedListMultimap and returns the
            // values for key t. Guava gives a live list, empty rather than null, when the key is
            // absent.
            25 -> (((r as j).t as jb).u as LinkedListMultimap<Any?, Any?>).get(t)
            else -> (r as j0_2).d(t as Type)
        }

    // The concrete track info type is erased; the built list is passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    override fun create(number: Int, trackGroup: TrackGroup, supports: IntArray): List<Nothing> =
        DefaultTrackSelector.c(r as DefaultTrackSelector.Parameters, number, trackGroup, supports) as List<Nothing>

    /**
     * Ignores q, so every instance used as this factory must hold a RandomTrackSelection.Factory
     * in r.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(r as RandomTrackSelection.Factory, definition)

    /**
     * For this interface r must be a String, which is passed with the progress value to
     * Transition.d.
     */
    override fun getInterpolation(value: Float): Float = Transition.d(r as String, value)

    override fun invoke(listener: Player.Listener) {
        when (q) {
            // q 10 forwards a Tracks object and any other q forwards a MediaMetadata. The object
            // is fixed when the instance is built, so every listener in one dispatch gets the same
            // one.
            10 -> SimpleBasePlayer.d(r as Tracks, listener)
            else -> SimpleBasePlayer.G(r as MediaMetadata, listener)
        }
    }

    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, number: Int, bundle: Bundle?): Boolean =
        InputConnectionCompat.a(r as View, inputContentInfoCompat, number, bundle)

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(r as VideoFrameReleaseHelper, display)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(key: String, result: Bundle) {
        when (q) {
            9 -> FragmentKt.a(r as (String, Bundle) -> Unit, key, result)
            else -> {
                // Any selector other than 9 treats r as a producer scope. It sends the single
                // value 1, blocking this thread if the channel buffer is full, then closes the
                // channel so the collector ends after one item. Closing first would make the send
                // fail.
                val integer = 1
                val scope = r as ProducerScope<Int>
                scope.trySendBlocking(integer)
                scope.close()
            }
        }
    }

    override fun perform(view: View, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.g(r as BottomSheetDragHandleView, view, commandArguments)

    override fun run(canvas: Canvas) {
        when (q) {
            23 -> MaskableFrameLayout.b(r as MaskableFrameLayout, canvas)
            else -> NavigationView.a(r as NavigationView, canvas)
        }
    }

    /**
     * Converts a seek time in microseconds into the FLAC sample number that the binary search
     * compares against.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (r as FlacStreamMetadata).getSampleNumber(timeUs)

    /**
     * Ignores the call and returns the same captured listener every time, so all calls share that
     * one listener's state.
     */
    override fun create(call: Call): EventListener = r as EventListener

    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        SimpleBasePlayer.t(r as SimpleBasePlayer, listener, flags)
    }
}
