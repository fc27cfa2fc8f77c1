/*
 * Bundles many single-method callbacks into one class, so a single instance can be passed wherever
 * any of these interfaces is expected. Each instance keeps an int type and a target object, both
 * final and set only by the constructors. Callbacks that switch on type pick a branch by it, while
 * the rest ignore it. Each branch casts target, and often the argument, to the classes it expects,
 * so a type that doesn't match its target only fails with a ClassCastException when the callback
 * runs.
 */
package app.player;

import android.app.usage.UsageStatsManager;
import android.text.TextUtils;

import analytics.AnalyticsEvent;
import analytics.MetricsCollector;
import callbacks.ItemCallback;
import campaign.Campaign;
import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;
import com.google.firebase.components.ComponentFactory;
import androidx.media3.exoplayer.DecoderCounters;
import deferred.LoadCallback;
import deferred.ValueSource;
import com.google.firebase.components.ComponentContainer;
import display.MessageDisplayCoordinator;
import display.TriggerSpec;
import androidx.media3.extractor.FlacStreamMetadata;
import extractor.TimeAdjuster;
import functions.ItemFunction;
import handlers.ResultHandler;
import inapp.ContextualTriggerUpdater;
import inapp.DisplayCallbacks;
import inapp.DisplayComponents;
import inapp.ExecutorHolder;
import inapp.SharedPrefs;
import inapp.TestDeviceHelper;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import logging.Logger;
import messages.InAppMessage;
import messages.MessageEvent;
import responses.CampaignResponse;
import tasks.TaskCallback;
import transform.Entry;
import transform.EntryMapper;
import ui.MessageDisplay;
import util.ListenerEvent;
import util.MathUtils;

import com.chartboost.sdk.impl.w1_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.C2;
import io.appmetrica.analytics.impl.N5_2;
import io.appmetrica.analytics.impl.e2_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.EventListener;

public final class TaskDispatcher  implements  ListenerEvent,
EventListener.Factory,
ItemCallback,
ItemFunction,
FunctionWithThrowable,
ActivationBarrierCallback,
OnSuccessListener,
TimeAdjuster,
TaskCallback,
ComponentFactory,
ResultHandler,
CodecScorer,
LoadCallback
{
    // Selects which of the shared callbacks' behaviours this instance runs.
    public final int type;
    /**
     * Each callback casts this to its own class, so it must match what the branch chosen by type
     * expects.
     */
    public final Object target;


    @Override
    public final void onLoaded(ValueSource valueSource) {
        // The getClass call throws a NullPointerException when target is null, before any executor
        // is assigned.
        ExecutorHolder holder  = (ExecutorHolder) target;
        holder.getClass();
        holder.executor = valueSource.get();
    }


    @Override
    public final long adjustTimeUs(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        // Converts microseconds to a sample index, multiplying before dividing so fractions of a
        // second aren't lost; for example 2,000,000 µs at 44,100 Hz gives 88,200, which clamps to
        // 49,999 if the stream has 50,000 samples, and a negative time clamps to 0.
        return MathUtils.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }


    @Override
    public final int matchesFilter(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        // The getClass call makes a null codec fail at once with a NullPointerException.
        codecInfo.getClass();
        TrackFormat format = (TrackFormat) target;
        String mimeType = codecInfo.mimeType;
        boolean mimeTypeMatches = mimeType.equals(format.sampleMimeType)
                || mimeType.equals(CodecUtil.getAlternativeMimeType(format));
        // Returns 1 only when the codec's mime type equals the format's own or its alternative one
        // and the codec reports it can handle the format; otherwise 0.
        return mimeTypeMatches && codecInfo.isFormatSupported(format, false) ? 1 : 0;
    }


    @Override
    public final Object create(ComponentContainer dependencies) {
        // Type 12 casts target to the in-app messaging registrar; any other type casts it to the
        // display registrar.
        switch (type) {
            case 12:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, dependencies);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, dependencies);
        }
    }

    @Override
    public final EventListener create(okhttp3.Call call) {
        // The call is ignored, so every call gets the same listener instance.
        return (EventListener) target;
    }



    @Override
    final public void invoke(Object object) {
        // Type 3 adds decoder counts, 0 forwards device info, 2 stores an error, and every other
        // type, including 4 from the load-error constructor, records a load's data type.
        switch (type) {
            case 3:
                MetricsCollector collector = (MetricsCollector) object;
                DecoderCounters counters = (DecoderCounters) target;
                // The counts are added to running totals, so invoking twice with the same counters
                // counts those frames twice.
                collector.droppedFrames = collector.droppedFrames + counters.droppedBufferCount;
                collector.playedFrames = collector.playedFrames + counters.renderedOutputBufferCount;

                return;
            case 0:
                DeviceInfo deviceInfo =(DeviceInfo) target;
                PlayerListener listener =(PlayerListener)  object;
                listener.onDeviceInfoChanged(deviceInfo);
                return;
            case 2:

                PlaybackException playerError =(PlaybackException) target;
                ((MetricsCollector) object).pendingError=playerError;
                return;
            default:
                MetricsCollector metricsCollector = (MetricsCollector) object;
                MediaLoadData loadData = (MediaLoadData) target;
                metricsCollector.ioErrorType = loadData.dataType;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Type 7 hands the argument to C2.c together with target; every other type returns the
        // entry unchanged after null-checking the mapper.
        switch (type) {
            case 7:
                e2_2 reporter = (e2_2) target;
                return C2.c(reporter, (UsageStatsManager) obj);
            default:
                Entry entry = (Entry) obj;
                ((EntryMapper) target).getClass();

                return entry;
        }
    }

    @Override
    public final void onWaitFinished() {
        N5_2.a((N5_2) target);
    }

    @Override
    public final  void onSuccess(Object object) {
        // Hands the success value on together with target.
        w1_2.a((SuccessReceiver)target, object);
    }

    @Override
    public final void accept(Object object) {

        // Type 11 shows a message, 16 updates contextual triggers, and every other type updates
        // test-device state.
        switch (type) {
            case 11:

                MessageEvent messageEvent = (MessageEvent) object;

                MessageDisplayCoordinator coordinator = (MessageDisplayCoordinator) target;
                MessageDisplay messageDisplay = coordinator.messageDisplay;

                // With no display attached the event is dropped and nothing is shown.
                if (messageDisplay != null) {
                    InAppMessage message = messageEvent.message;
                    DisplayComponents components = coordinator.components;
                    String trigger = messageEvent.trigger;
                    // A fresh DisplayCallbacks is built for each message from the coordinator's
                    // shared components plus this message and its trigger.
                    messageDisplay.displayMessage(message, new DisplayCallbacks(components.impressionStore, components.clock, components.rateLimiter, components.rateLimit, components.metricsLogger, components.dataCollection, components.schedulers, message, trigger));
                }
                break;
             case 16:
                CampaignResponse triggerResponse = (CampaignResponse) object;
                 ContextualTriggerUpdater updater = (ContextualTriggerUpdater) target;

                updater.getClass();
                // The set removes duplicate names across campaigns, so triggers named "purchase",
                // "purchase" and an empty name give just {purchase}.
                HashSet hashSet = new HashSet();
                for (Campaign campaign : triggerResponse.getCampaigns()) {
                    for (TriggerSpec triggerSpec : campaign.getTriggers()) {
                        if (!TextUtils.isEmpty(triggerSpec.getEvent().getName())) {
                            hashSet.add(triggerSpec.getEvent().getName());
                        }
                    }
                }
                if (hashSet.size() > 50) {
                    Logger.info("Too many contextual triggers defined - limiting to 50");
                }
                Logger.debug("Updating contextual triggers for the following analytics events: " + hashSet);
                updater.triggerHandler.updateContextualTriggers(hashSet);
                break;

            default:
                CampaignResponse campaignResponse = (CampaignResponse) object;
                TestDeviceHelper helper = (TestDeviceHelper) target;
                boolean testDevice = helper.isTestDevice;
                SharedPrefs prefs = helper.prefs;

                // Once the device is marked as a test device, later responses skip this block
                // entirely.
                if (!testDevice) {

                    boolean freshInstall = helper.isFreshInstall;
                    // The counter only advances while the install still counts as fresh; on the
                    // fifth fetch the flag is cleared in memory and in prefs, so counting stops
                    // there.
                    if (freshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false;
                        prefs.putBoolean("fresh_install", false);
                    }
                    Iterator it = campaignResponse.getCampaigns().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // The first test campaign found marks the device and ends the scan, so
                            // the flag is written at most once per response.
                            if (((Campaign) it.next()).isTestCampaign()) {
                                helper.isTestDevice = true;
                                prefs.putBoolean("test_device", true);
                                Logger.info("Setting this device as a test device");
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
        }
    }



    /**
     * Keeps only the load data under type 4, for invoke's last branch; the event, load info, error
     * and cancel flag are dropped.
     */
    public TaskDispatcher(AnalyticsEvent event, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.type=4;
        this.target=mediaLoadData;
    }

    /**
     * The event argument is not stored.
     */
    public TaskDispatcher(AnalyticsEvent event, Object target, int type) {

    this.type=type;

    this.target=target;
    }

    public TaskDispatcher(Object obj, int i) {
        this.type=i;


        this.target=obj;
    }


}
