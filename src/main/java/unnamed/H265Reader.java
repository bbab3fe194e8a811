/*
 * Splits an HEVC stream into NAL units while passing every byte straight to the output track.
 * consume scans each buffer with NalUnits.findNalUnit; at each unit boundary it ends the open unit
 * in a HevcSampleReader and five NalBuffer accumulators, then starts the next. The first three
 * buffers gather parameter sets only until all three complete, when the track format is built and
 * written once; the other two deliver SEI payloads to seiSink with pesTimeUs. createTracks must
 * run before consume or packetFinished, since it creates output and sampleReader.
 */
package unnamed;

import java.util.Collections;

public final class H265Reader implements StreamPayloadReader {

  public final SeiConsumer seiSink;
  public final boolean[] prefixFlags;
  public final NalBuffer vpsBuffer;
  public final NalBuffer spsBuffer;
  public final NalBuffer ppsBuffer;
  public final NalBuffer prefixSeiBuffer;
  public final NalBuffer suffixSeiBuffer;

  public String sampleId;
  public HevcSampleReader sampleReader;

  /**
   * Bytes passed to consume since the last reset; unit positions are derived by subtracting from
   * it.
   */
  public long totalBytes;

  public long pesTimeUs;

  public final ByteCursor seiScratch;
  public SampleSink output;
  public boolean formatWritten;

  public H265Reader(SeiConsumer seiSink) {
    this.seiSink = seiSink;
    prefixFlags = new boolean[3];
    vpsBuffer = new NalBuffer(/* type= */ 32, /* initialCapacity= */ 128);
    spsBuffer = new NalBuffer(/* type= */ 33, /* initialCapacity= */ 128);
    ppsBuffer = new NalBuffer(/* type= */ 34, /* initialCapacity= */ 128);
    prefixSeiBuffer = new NalBuffer(/* type= */ 39, /* initialCapacity= */ 128);
    suffixSeiBuffer = new NalBuffer(/* type= */ 40, /* initialCapacity= */ 128);
    // seek ignores this same sentinel, so pesTimeUs changes only when seek receives some other
    // time.
    pesTimeUs = -9223372036854775807L;
    seiScratch = new ByteCursor();
  }

  @Override
  public void consume(ByteCursor buffer) {
    Assertions.checkNotNull(output);
    int sdkLevel = CommonUtils.SDK_LEVEL;

    while (buffer.bytesLeft() > 0) {
      int offset = buffer.getPosition();
      int limit = buffer.limit();
      byte[] data = buffer.getData();
      // Counted before scanning, so totalBytes already includes every byte up to limit.
      totalBytes += buffer.bytesLeft();
      // Feed the whole buffer to the output.
      output.sampleData(buffer, buffer.bytesLeft());

      // Scan the appended data, processing NAL units as they are encountered
      while (offset < limit) {
        // Returns limit when no unit start remains; prefixFlags carries partial-start state
        // between calls, so reset must clear it.
        int nalIterator = NalUnits.findNalUnit(data, offset, limit, prefixFlags);
        if (nalIterator == limit) {
          // We've scanned to the end of the data without finding the start of another NAL unit.
          feedNalData(data, offset, limit);
          return;
        }

        // We've seen the start of a NAL unit of the following type.
        int nalType = data[nalIterator + 3] & 0x7E;
        int nalUnitOffset = nalIterator - offset;

        if (nalUnitOffset > 0) {
          feedNalData(data, offset, nalIterator);
        }

        // This is the number of bytes from the start of the NAL unit to the limit.
        int bytesWrittenPastPosition = limit - nalIterator;
        // If the returned position lies before offset, the negative distance is passed as a
        // positive count to each buffer's endNalUnit; otherwise the count is 0.
        int discardToSps = nalUnitOffset <0 ? -nalUnitOffset : 0;
        // Stream position of the unit start; e.g. totalBytes 1000 with 40 bytes from the start to
        // limit gives 960.
        long absolutePosition = totalBytes - bytesWrittenPastPosition;
        long pesTime = pesTimeUs;
        // Each boundary first ends the open unit in the sample reader and every buffer, and only
        // then starts the new one below.
        sampleReader.endNalUnit(absolutePosition, bytesWrittenPastPosition, formatWritten);
        
        
       if (!formatWritten) {
          // Once VPS, SPS and PPS are complete, the SPS is parsed and the format is output.
          vpsBuffer.endNalUnit(discardToSps);
          spsBuffer.endNalUnit(discardToSps);
          ppsBuffer.endNalUnit(discardToSps);
          if (vpsBuffer.isCompleted() && spsBuffer.isCompleted() && ppsBuffer.isCompleted()) {
            SampleSink pendingOutput = output;
            String idTrack = sampleId;
            // Initialization data is the three parameter-set units concatenated in VPS, SPS, PPS
            // order.
            byte[] pendingVps = new byte[vpsBuffer.nalLength+spsBuffer.nalLength+ppsBuffer.nalLength];
            System.arraycopy(vpsBuffer.nalData, 0, pendingVps, 0, vpsBuffer.nalLength);
            System.arraycopy(spsBuffer.nalData, 0, pendingVps, vpsBuffer.nalLength, spsBuffer.nalLength);
            System.arraycopy(ppsBuffer.nalData, 0, pendingVps, vpsBuffer.nalLength+spsBuffer.nalLength, ppsBuffer.nalLength);
            SpsData dataSps = NalUnits.parseHevcSps(spsBuffer.nalData, 5, spsBuffer.nalLength);
            String codecs =
                CodecStrings.buildHevcCodec(
                    dataSps.generalProfileSpace,
                    dataSps.generalTierFlag,
                    dataSps.generalProfileIdc,
                    dataSps.generalProfileCompatibilityFlags,
                        dataSps.constraintBytes,
                        dataSps.generalLevelIdc);
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.setId(idTrack);
            formatBuilder.setSampleMimeType("video/hevc");
            formatBuilder.setCodecs(codecs);
            formatBuilder.setWidth(dataSps.width);
            formatBuilder.setHeight(dataSps.height);
            ColorInfoBuilder colorInfoBuilder = new ColorInfoBuilder();
            colorInfoBuilder.setColorSpace(dataSps.colorSpace);
            colorInfoBuilder.setColorRange(dataSps.colorRange);
            colorInfoBuilder.setColorTransfer(dataSps.colorTransfer);
            colorInfoBuilder.setLumaBitdepth(dataSps.bitDepthLumaMinus8 + 8);
            colorInfoBuilder.setChromaBitdepth(dataSps.bitDepthChromaMinus8 + 8);
            formatBuilder.setColorInfo(colorInfoBuilder.build());
            formatBuilder.setPixelWidthHeightRatio(dataSps.pixelWidthHeightRatio);
            formatBuilder.setInitializationData(Collections.singletonList(pendingVps));
            pendingOutput.format(formatBuilder.build());
            // From here on the parameter-set buffers receive no data, ends or starts.
            formatWritten = true;
          }
        }

          // When endNalUnit returns true the payload is unescaped in place, wrapped in seiScratch
          // past its first five bytes, and delivered with the current time.
          if (prefixSeiBuffer.endNalUnit(discardToSps)) {
            int unescapedLength = NalUnits.unescapeStream(prefixSeiBuffer.nalData, prefixSeiBuffer.nalLength);
            seiScratch.reset(prefixSeiBuffer.nalData, unescapedLength);
            seiScratch.skipBytes(/* bytesToSkip= */ 5);
            seiSink.consume(pesTime, seiScratch);
          }
          if (suffixSeiBuffer.endNalUnit(discardToSps)) {
            int unescapedLength = NalUnits.unescapeStream(suffixSeiBuffer.nalData, suffixSeiBuffer.nalLength);
            seiScratch.reset(suffixSeiBuffer.nalData, unescapedLength);
            seiScratch.skipBytes(/* bytesToSkip= */ 5);
            seiSink.consume(pesTime, seiScratch);
          }
          sampleReader.startNalUnit(absolutePosition, bytesWrittenPastPosition, nalType>>1, pesTime, formatWritten);
          if (!formatWritten) {
            vpsBuffer.startNalUnit(nalType>>1);
            spsBuffer.startNalUnit(nalType>>1);
            ppsBuffer.startNalUnit(nalType>>1);
          }
          prefixSeiBuffer.startNalUnit(nalType>>1);
          suffixSeiBuffer.startNalUnit(nalType>>1);

          // Resumes three bytes past the start so the same unit start is not found again.
          offset = nalIterator + 3;
      }
    }
    
  }

  @Override
  public void packetFinished(boolean isEndOfInput) {
    Assertions.checkNotNull(output);
    int sdkLevel = CommonUtils.SDK_LEVEL;
    if (isEndOfInput) {
      // At end of input the sample reader receives the total byte count.
      sampleReader.end(totalBytes);
    }
  }

  @Override
  public void createTracks(ExtractorSink extractorOutput, TrackIdSource idGenerator) {
    idGenerator.generateNewId();
    sampleId = idGenerator.getFormatId();
    SampleSink output = extractorOutput.track(idGenerator.getTrackId(), 2);
    this.output = output;
    sampleReader = new HevcSampleReader(output);
    seiSink.createTracks(extractorOutput, idGenerator);
  }
  
  @Override
  public void reset() {
    totalBytes = 0;
    pesTimeUs = -9223372036854775807L;
    NalUnits.clearPrefixFlags(prefixFlags);
    vpsBuffer.reset();
    spsBuffer.reset();
    ppsBuffer.reset();
    prefixSeiBuffer.reset();
    suffixSeiBuffer.reset();
    // sampleReader exists only after createTracks, and reset may come first.
    if (sampleReader != null) {
      sampleReader.reset();
    }
  }

  @Override
  public void seek(long pesTimeUs, int flags) {
    if (pesTimeUs != -9223372036854775807L) {
      this.pesTimeUs = pesTimeUs;
    }
  }

  /**
   * Gives the same byte range to the sample reader and to each buffer still collecting;
   * parameter-set buffers stop receiving data once the format is written.
   */
  public void feedNalData(byte[] data, int offset, int limit) {
    sampleReader.readNalUnitData(data, offset, limit);
    if (!formatWritten) {
      vpsBuffer.appendToNalUnit(data, offset, limit);
      spsBuffer.appendToNalUnit(data, offset, limit);
      ppsBuffer.appendToNalUnit(data, offset, limit);
    }
    prefixSeiBuffer.appendToNalUnit(data, offset, limit);
    suffixSeiBuffer.appendToNalUnit(data, offset, limit);
  }
}
