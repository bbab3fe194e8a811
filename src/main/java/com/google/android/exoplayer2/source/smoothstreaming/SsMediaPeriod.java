/*
 * Exposes a Smooth Streaming manifest as a media period. The constructor turns each manifest
 * stream element into one track group, and l turns track selections into ChunkSampleStreams, each
 * backed by an SsChunkSource that factory n makes for the matching stream element. The live
 * streams are held in z, and A is rebuilt from z by factory w whenever z changes, so the loading
 * and buffering queries just delegate to A. Callback x is set in r and cleared in v, and
 * updateManifest and stream load requests report through it. Seeking, buffer discarding and
 * release each loop over every stream in z.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import java.util.ArrayList;

import unnamed.FormatGroup;
import unnamed.LoaderMetrics;
import unnamed.TrackGroupList;
import unnamed.TransferListener;
import unnamed.Format;
import unnamed.SequenceableLoader;
import unnamed.MediaSourceEventListener;
import unnamed.LoadErrorHandlingPolicy;
import unnamed.CompositeSequenceableLoaderFactory;
import unnamed.SeekParameters;
import unnamed.LoaderErrorThrower;
import unnamed.SsManifest;
import unnamed.Allocator;
import unnamed.DrmSessionEventListener;
import unnamed.MediaPeriod;
import unnamed.DrmSessionManager;
import unnamed.ExoTrackSelection;
import unnamed.ChunkSampleStream;
import unnamed.SampleStream;

public final class SsMediaPeriod implements MediaPeriod, SequenceableLoader.Callback {
    public final SsChunkSource.Factory n;
    public final TransferListener o;
    public final LoaderErrorThrower p;
    public final DrmSessionManager q;
    public final LoadErrorHandlingPolicy s;
    public final MediaSourceEventListener.EventDispatcher t;
    public final DrmSessionEventListener.EventDispatcher r;
    public final Allocator u;
    public final CompositeSequenceableLoaderFactory w;
    public MediaPeriod.Callback x;
    public SsManifest y;
    public ChunkSampleStream[] z;
    public SequenceableLoader A;
    public final TrackGroupList v;

    public SsMediaPeriod(SsManifest manifest,
             SsChunkSource.Factory chunkSourceFactory,
             TransferListener transferListener,
             CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
             LoaderMetrics manifestRequesMetrics,
             DrmSessionManager drmSessionManager,
             DrmSessionEventListener.EventDispatcher drmEventDispatcher,
             LoadErrorHandlingPolicy loadErrorHandlingPolicy,
             MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher,
             LoaderErrorThrower manifestLoaderErrorThrower,
             Allocator allocator) {
        this.y = manifest;
        this.n = chunkSourceFactory;
        this.o = transferListener;
        this.p = manifestLoaderErrorThrower;
        this.q = drmSessionManager;
        this.r = drmEventDispatcher;
        this.s = loadErrorHandlingPolicy;
        this.t = mediaSourceEventDispatcher;
        this.u = allocator;
        this.w = compositeSequenceableLoaderFactory;
        // Track groups come from the initial manifest only. Group index i is also used as stream
        // element index i in buildSampleStream().
        this.v = buildTrackGroups(manifest, drmSessionManager);
        // z starts as an empty array and A is built over it, so the methods that delegate to A
        // work before any track is selected.
        this.z = p(0);
        this.A = compositeSequenceableLoaderFactory.a(this.z);
    }

    public void updateManifest(SsManifest newManifest) {
        // The new manifest is pushed into the chunk source of every live stream so their later
        // chunk requests use it, then the change is reported to x.
        this.y = newManifest;
        ChunkSampleStream[] sampleStreams = this.z;
        int unloadSize = sampleStreams.length;

        for (int i = 0; i < unloadSize; ++i) {
            ChunkSampleStream stream = sampleStreams[i];
            ((SsChunkSource) stream.getChunkSource()).updateManifest(newManifest);
        }

        this.x.j(this);
    }

    public void v() {
        // Releases every stream in z and clears x; after this, updateManifest and stream load
        // requests must not arrive, since both call through x.
        ChunkSampleStream[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            ChunkSampleStream stream = sampleStreams[i];
            stream.release();
        }

        this.x = null;
    }

    @Override
    public void r(MediaPeriod.Callback callback, long positionUs) {
        // Stores the callback used later by updateManifest and load requests and reports to it at
        // once through f; nothing is loaded here because the track groups already exist.
        this.x = callback;
        callback.f(this);
    }

    @Override
    public void n() {
        this.p.b();
    }

    @Override
    public TrackGroupList s() {
        return this.v;
    }

    @Override
    public long l(ExoTrackSelection[] selections,
                  boolean[] mayRetainStreamFlags,
                  SampleStream[] streams,
                  boolean[] streamResetFlags,
                  long positionUs) {
        // Matches old streams to new selections slot by slot. A stream is kept, with its chunk
        // source switched to the new selection, only when its slot still has a selection and may
        // be retained; otherwise it is released and its slot cleared. Any slot that is empty but
        // has a selection gets a fresh stream and its reset flag set. Example: streams [s0, null,
        // s2], selections [a, b, null], all retain flags true: s0 is kept with a, slot 1 gets a
        // new stream, s2 is released, and z ends with two streams.
        ArrayList newStreams = new ArrayList();

        for (int i = 0; i < selections.length; ++i) {
            ChunkSampleStream stream;
            if (streams[i] != null) {
                stream = (ChunkSampleStream) streams[i];
                if (selections[i] != null && mayRetainStreamFlags[i]) {
                    ((SsChunkSource) stream.getChunkSource()).updateTrackSelection(selections[i]);
                    newStreams.add(stream);
                } else {
                    stream.release();
                    streams[i] = null;
                }
            }

            if (streams[i] == null && selections[i] != null) {
                stream = this.buildSampleStream(selections[i], positionUs);
                newStreams.add(stream);
                streams[i] = stream;
                streamResetFlags[i] = true;
            }
        }

        // z is replaced with exactly the kept and new streams and A is rebuilt over them, so
        // released streams take no further part in loading.
        this.z = p(newStreams.size());
        newStreams.toArray(this.z);
        this.A =
                this.w.a(this.z);
        // The position is returned unchanged; changing selections never moves it.
        return positionUs;
    }

    @Override
    public void t(long positionUs, boolean toKeyframe) {
        ChunkSampleStream[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            ChunkSampleStream stream = sampleStreams[i];
            stream.discardBuffer(positionUs, toKeyframe);
        }

    }

    @Override
    public long q() {
        return -9223372036854775807L;
    }

    @Override
    public long a() {
        return this.A.a();
    }

    @Override
    public long o(long positionUs) {
        // Every stream seeks to the same position, and the requested position is returned as is.
        ChunkSampleStream[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            ChunkSampleStream stream = sampleStreams[i];
            stream.seekToUs(positionUs);
        }

        return positionUs;
    }

    @Override
    public long c(long positionUs, SeekParameters seekParameters) {
        ChunkSampleStream[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            ChunkSampleStream sampleStream = sampleStreams[i];
            // The first stream of track type 2 adjusts the seek position
            if (sampleStream.primaryTrackType == 2) {
                return sampleStream.getAdjustedSeekPositionUs(positionUs, seekParameters);
            }
        }
        // With no stream of that type, the requested position is returned, so the seek parameters
        // have no effect.
        return positionUs;
    }

    @Override
    public boolean d(long positionUs) {
        return this.A.d(positionUs);
    }

    @Override
    public boolean e() {
        return this.A.e();
    }

    @Override
    public long g() {
        return this.A.g();
    }

    @Override
    public void i(long positionUs) {
        this.A.i(positionUs);
    }

    public void onContinueLoadingRequested(ChunkSampleStream sampleStream) {
        // The stream argument is unused; a request from any single stream is reported to x as a
        // request for the whole period.
        this.x.j(this);
    }

    @Override
    public void j(SequenceableLoader source) {
        this.onContinueLoadingRequested((ChunkSampleStream) source);
    }

    public final ChunkSampleStream buildSampleStream(ExoTrackSelection trackSelection, long positionUs) {
        // The selection's group is looked up in v, and its index picks both the stream element the
        // chunk source reads and the value passed first to the new stream.
        int trackGroupIndex = this.v.indexOf(trackSelection.getGroup());
        SsChunkSource chunkSource =
                this.n.createChunkSource(
                        this.p, this.y, trackGroupIndex, trackSelection, this.o, null);
        return new ChunkSampleStream(
                this.y.streamElements[trackGroupIndex].a,
                null,
                null,
                chunkSource,
                this,
                this.u,
                positionUs,
                this.q,
                this.r,
                this.s,
                this.t);
    }

    public static ChunkSampleStream[] p(int length) {
        return new ChunkSampleStream[length];
    }

    public static TrackGroupList buildTrackGroups(SsManifest manifest, DrmSessionManager drmSessionManager) {
        // Builds one group per stream element, named by its index as a string ("0", "1", …), so
        // group order matches stream element order. Each format is replaced by the result of its c
        // method applied to the DRM manager's f value for that format.
        FormatGroup[] trackGroups = new FormatGroup[manifest.streamElements.length];

        for (int i = 0; i < manifest.streamElements.length; ++i) {
            Format[] manifestFormats = manifest.streamElements[i].j;
            Format[] exposedFormats = new Format[manifestFormats.length];

            for (int j = 0; j < manifestFormats.length; ++j) {
                Format manifestFormat = manifestFormats[j];
                exposedFormats[j] = manifestFormat.c(drmSessionManager.f(manifestFormat));
            }

            trackGroups[i] = new FormatGroup(Integer.toString(i), exposedFormats);
        }

        return new TrackGroupList(trackGroups);
    }
}
