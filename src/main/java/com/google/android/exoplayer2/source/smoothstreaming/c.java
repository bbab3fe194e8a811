package com.google.android.exoplayer2.source.smoothstreaming;

import java.util.ArrayList;

import unnamed.FormatGroup;
import unnamed.LoaderMetrics;
import unnamed.TrackGroupList;
import unnamed.en2;
import unnamed.fo0;
import unnamed.g72;
import unnamed.gc1;
import unnamed.i41;
import unnamed.jq;
import unnamed.k62;
import unnamed.l41;
import unnamed.sc2;
import unnamed.t4;
import unnamed.t90;
import unnamed.tb1;
import unnamed.u90;
import unnamed.vg0;
import unnamed.xl;
import unnamed.y42;

/**
 * Serves one sample stream per selected track group and loads them all through the single combined
 * loader A.
 */
public final class c implements tb1, g72.a {
    public final b.a n;
    public final en2 o;
    public final l41 p;
    public final u90 q;
    public final i41 s;
    public final gc1.a t;
    public final t90.a r;
    public final t4 u;
    public final jq w;
    public tb1.a x;
    public sc2 y;
    public xl[] z;
    public g72 A;
    public final TrackGroupList v;

    public c(sc2 manifest,
             b.a chunkSourceFactory,
             en2 transferListener,
             jq compositeSequenceableLoaderFactory,
             LoaderMetrics manifestRequesMetrics,
             u90 drmSessionManager,
             t90.a drmEventDispatcher,
             i41 loadErrorHandlingPolicy,
             gc1.a mediaSourceEventDispatcher,
             l41 manifestLoaderErrorThrower,
             t4 allocator) {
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
        // element index i in h().
        this.v = m(manifest, drmSessionManager);
        // Starts with no streams; A is rebuilt whenever z changes.
        this.z = p(0);
        this.A = compositeSequenceableLoaderFactory.a(this.z);
    }

    /**
     * Requires r() to have set x. After v() clears it, the notification at the end would throw
     * NullPointerException.
     */
    public void w(sc2 newManifest) {
        this.y = newManifest;
        xl[] sampleStreams = this.z;
        int unloadSize = sampleStreams.length;

        // Every current chunk source gets the new manifest before the callback hears of it.
        for (int i = 0; i < unloadSize; ++i) {
            xl stream = sampleStreams[i];
            ((b) stream.E()).k(newManifest);
        }

        this.x.j(this);
    }

    public void v() {
        xl[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            xl stream = sampleStreams[i];
            stream.P();
        }

        this.x = null;
    }

    @Override
    public void r(tb1.a callback, long positionUs) {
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
    public long l(vg0[] selections,
                  boolean[] mayRetainStreamFlags,
                  y42[] streams,
                  boolean[] streamResetFlags,
                  long positionUs) {
        ArrayList newStreams = new ArrayList();

        // A stream is kept only when its slot still has a selection that may be retained.
        // Otherwise it is released and its slot cleared. Each empty slot with a selection gets a
        // new stream and its reset flag set.
        for (int i = 0; i < selections.length; ++i) {
            xl stream;
            if (streams[i] != null) {
                stream = (xl) streams[i];
                if (selections[i] != null && mayRetainStreamFlags[i]) {
                    ((b) stream.E()).d(selections[i]);
                    newStreams.add(stream);
                } else {
                    stream.P();
                    streams[i] = null;
                }
            }

            if (streams[i] == null && selections[i] != null) {
                stream = this.h(selections[i], positionUs);
                newStreams.add(stream);
                streams[i] = stream;
                streamResetFlags[i] = true;
            }
        }

        // A is rebuilt over the new array so it covers exactly the active streams.
        this.z = p(newStreams.size());
        newStreams.toArray(this.z);
        this.A =
                this.w.a(this.z);
        return positionUs;
    }

    @Override
    public void t(long positionUs, boolean toKeyframe) {
        xl[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            xl stream = sampleStreams[i];
            stream.t(positionUs, toKeyframe);
        }

    }

    @Override
    public long q() {
        // Always Long.MIN_VALUE + 1.
        return -9223372036854775807L;
    }

    @Override
    public long a() {
        return this.A.a();
    }

    @Override
    public long o(long positionUs) {
        xl[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            xl stream = sampleStreams[i];
            stream.S(positionUs);
        }

        return positionUs;
    }

    @Override
    public long c(long positionUs, k62 seekParameters) {
        xl[] sampleStreams = this.z;
        int length = sampleStreams.length;

        for (int i = 0; i < length; ++i) {
            xl sampleStream = sampleStreams[i];
            // The first stream of track type 2 adjusts the seek position
            if (sampleStream.n == 2) {
                return sampleStream.c(positionUs, seekParameters);
            }
        }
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

    /**
     * A stream's continue-loading request only re-notifies the period callback.
     */
    public void u(xl sampleStream) {
        this.x.j(this);
    }

    @Override
    public void j(g72 source) {
        this.u((xl) source);
    }

    public final xl h(vg0 trackSelection, long positionUs) {
        // The group index is used both as the manifest element index for the chunk source and for
        // the stream type.
        int trackGroupIndex = this.v.indexOf(trackSelection.getGroup());
        b chunkSource =
                this.n.a(
                        this.p, this.y, trackGroupIndex, trackSelection, this.o, null);
        return new xl(
                this.y.f[trackGroupIndex].a,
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

    public static xl[] p(int length) {
        return new xl[length];
    }

    public static TrackGroupList m(sc2 manifest, u90 drmSessionManager) {
        FormatGroup[] trackGroups = new FormatGroup[manifest.f.length];

        for (int i = 0; i < manifest.f.length; ++i) {
            fo0[] manifestFormats = manifest.f[i].j;
            fo0[] exposedFormats = new fo0[manifestFormats.length];

            for (int j = 0; j < manifestFormats.length; ++j) {
                fo0 manifestFormat = manifestFormats[j];
                // Each format is passed through c() with the value the DRM session manager returns
                // for it.
                exposedFormats[j] = manifestFormat.c(drmSessionManager.f(manifestFormat));
            }

            // Group ids are the element indices as strings: "0", "1", and so on.
            trackGroups[i] = new FormatGroup(Integer.toString(i), exposedFormats);
        }

        return new TrackGroupList(trackGroups);
    }
}
