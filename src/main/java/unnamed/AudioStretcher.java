package unnamed;

import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Time-stretches and pitch-shifts a stream of 16-bit audio samples by finding pitch periods and
 * overlap-adding them, then resampling the result by linear interpolation.
 * <p>
 * This class is not thread safe.
 */
public final class AudioStretcher {

    private static final int MIN_PITCH_FREQUENCY = 65;
    private static final int MAX_PITCH_FREQUENCY = 400;

    public final int sampleRate;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    public final float rateFactor;

    // Pitch period search range, in frames.
    public final int minPeriod;
    public final int maxPeriod;

    // Buffer of pending input frames.
    public short[] inputBuffer;

    // Number of frames in the input buffer.
    public int numInputFrames;

    // Buffer of output frames.
    public short[] outputBuffer;

    // Number of valid output frames in the output buffer.
    public int numOutputFrames;

    // Time-stretched frames waiting to be resampled.
    public short[] midBuffer;

    // Resampling positions, counted in input and output frames.
    public int prevPhase;
    public int phaseCount;
    // Input frames still to be copied unchanged to the output.
    public int skipFrames;
    // The last pitch period length found.
    public int lastPeriod;
    // Minimum difference from the previous pitch search.
    public int lastUnvoiced;
    // Minimum and maximum differences from the last pitch search.
    public int pitchStrength;
    public int pitchStrength2;
    // Number of frames in midBuffer.
    public int pitchCarry;
    public final int overlapLength;
    // Downsampled input used for the pitch search.
    public final short[] pitchBuffer;

    /**
     * @param sampleRate      Sample rate of audio.
     * @param channelCount    Number of channels in audio.
     * @param speed           Rate of audio playback.
     * @param pitch           Pitch factor to change output audio.
     * @param outputSampleRate Sample rate of output audio.
     */
    public AudioStretcher(int sampleRate, int channelCount, float speed,
                          float pitch, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        rateFactor = (float) sampleRate / outputSampleRate;

        minPeriod = sampleRate / MAX_PITCH_FREQUENCY;
        maxPeriod = sampleRate / MIN_PITCH_FREQUENCY;

        overlapLength = 2 * maxPeriod;
        pitchBuffer = new short[overlapLength];

        inputBuffer = new short[overlapLength * channelCount];
        outputBuffer = new short[overlapLength * channelCount];
        midBuffer = new short[overlapLength * channelCount];
    }

    public static void overlapAdd(int length, int channelCount, short[] dst0Data, int dst0Offset,
                                   short[] src0Data, int src0Offset, short[] src1Data, int src1Offset) {
        for (int i = 0; i < channelCount; i++) {
            int dst0 = dst0Offset * channelCount + i;
            int src0 = src0Offset * channelCount + i;
            int src1 = src1Offset * channelCount + i;
            for (int t = 0; t < length; t++) {
                dst0Data[dst0] = (short) ((src0Data[src0] * (length - t) + src1Data[src1] * t) / length);
                dst0 += channelCount;
                src0 += channelCount;
                src1 += channelCount;
            }
        }
    }

    /**
     * Returns the size of the available output in bytes.
     */
    public int getSamplesAvailable() {
        return 2 * (numOutputFrames * channelCount);
    }

    /**
     * Returns the size of the pending input in bytes.
     */
    public int getInputBufferSize() {
        return 2 * (numInputFrames * channelCount);
    }

    /**
     * Resets the processor to its initial state.
     */
    public void reset() {
        numInputFrames = 0;
        numOutputFrames = 0;
        pitchCarry = 0;

        prevPhase = 0;
        phaseCount = 0;
        skipFrames = 0;
        lastPeriod = 0;
        lastUnvoiced = 0;
        pitchStrength = 0;
        pitchStrength2 = 0;
    }

    /**
     * Queues input. After calling this method, output will be available from
     * {@link #readOutput(ShortBuffer)}.
     */
    public void writeInput(ShortBuffer inputBuffer) {
        int numSamples = inputBuffer.remaining() / channelCount;

        this.inputBuffer = ensureCapacity(this.inputBuffer, numInputFrames, numSamples);
        inputBuffer.get(this.inputBuffer, numInputFrames * channelCount,
                (2 * (numSamples * channelCount)) / 2);

        numInputFrames += numSamples;
        processBuffers();
    }

    /**
     * Signals that there is no more input. {@link #readOutput(ShortBuffer)} should be called to
     * obtain remaining output.
     */
    public void flush() {
        int numSamples = numInputFrames;

        int originalNumOutputArguments = numOutputFrames;

        // Output frames expected from the remaining input once it is processed.
        int expectedOutputFrames = originalNumOutputArguments
                + (int) ((numSamples / (speed / pitch) + pitchCarry) / (rateFactor * pitch) + 0.5f);

        // Add enough silence to flush both input and pitch buffers.
        inputBuffer = ensureCapacity(this.inputBuffer, numSamples, 2 * overlapLength + numSamples);
        for (int i = 0; i < 2 * overlapLength * channelCount; i++) {
            inputBuffer[numSamples * channelCount + i] = 0;
        }

        numInputFrames += 2 * overlapLength;
        processBuffers();

        // Throw away any extra frames we generated due to the silence we added.
        if (numOutputFrames > expectedOutputFrames) {
            numOutputFrames = expectedOutputFrames;
        }

        // Empty input buffer.
        numInputFrames = 0;
        skipFrames = 0;
        pitchCarry = 0;
    }

    /**
     * Reads as much processed output as there is available.
     */
    public void readOutput(ShortBuffer output) {
        int numSamples = Math.min(( output.remaining() / channelCount), numOutputFrames);

        output.put(outputBuffer, 0, numSamples * channelCount);

        numOutputFrames -= numSamples;
        System.arraycopy(outputBuffer, numSamples * channelCount,
                outputBuffer, 0, numOutputFrames * channelCount);
    }

    public short[] ensureCapacity(short[] data, int frames, int extraFrames) {
        int currentCapacityFrames = data.length / channelCount;
        if (frames + extraFrames
                <= currentCapacityFrames) { // Only grow if needed but *3/2 to avoid allocating often.
            return data;
        } else {
            return Arrays.copyOf(data, (currentCapacityFrames * 3 / 2 + extraFrames) * channelCount);
        }
    }

    public int findPitchPeriod(short[] data, int position, int startPeriod, int endPeriod) {
        // Find a pitch period using a correlation approach.
        int period;
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;

        for (period = startPeriod; period <= endPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                int sIndex = position * channelCount + i;
                int pIndex = position * channelCount + period + i;
                diff += Math.abs(data[sIndex] - data[pIndex]);
            }
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }

        pitchStrength = minDiff / bestPeriod;
        pitchStrength2 = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public void copyToOutput(short[] data, int position, int frameCount) {
        outputBuffer = ensureCapacity(this.outputBuffer, numOutputFrames, frameCount);
        System.arraycopy(data, position * channelCount,
                outputBuffer, numOutputFrames * channelCount, frameCount * channelCount);
        numOutputFrames += frameCount;
    }

    public void downsampleInput(short[] data, int position, int skip) {
        for (int i = 0; i < overlapLength / skip; i++) {
            int samplesPerValue = channelCount * skip;
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += data[position * channelCount + samplesPerValue * i + j];
            }
            value /= samplesPerValue;
            pitchBuffer[i] = (short) value;
        }
    }

    public void processBuffers() {
        float fasterPlay = speed / pitch;
        int originalOutputSize = numOutputFrames;
        if (fasterPlay > 1.00001 || fasterPlay < .99999) {
            // Time-stretch while a full search window of input is available.
            int position = 0;
            while (numInputFrames - position >= overlapLength) {
                if (skipFrames > 0) {
                    int frames = Math.min(overlapLength, skipFrames);
                    copyToOutput(inputBuffer, position, frames);
                    position += frames;
                    skipFrames -= frames;
                } else {
                    int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
                    int period;
                    if (channelCount == 1 && skip == 1) {
                        period = findPitchPeriod(inputBuffer, position, minPeriod, maxPeriod);
                    } else {
                        // Downsample by averaging the channels.
                        downsampleInput(inputBuffer, position, skip);
                        period = findPitchPeriod(pitchBuffer, 0, minPeriod / skip, maxPeriod / skip);
                        if (skip != 1) {
                            // Refine the coarse period at full resolution.
                            period *= skip;
                            int minP = period - (skip << 2);
                            int maxP = period + (skip << 2);
                            if (minP < minPeriod) {
                                minP = minPeriod;
                            }
                            if (maxP > maxPeriod) {
                                maxP = maxPeriod;
                            }
                            if (channelCount == 1) {
                                period = findPitchPeriod(inputBuffer, position, minP, maxP);
                            } else {
                                downsampleInput(inputBuffer, position, 1);
                                period = findPitchPeriod(pitchBuffer, 0, minP, maxP);
                            }
                        }
                    }

                    // Reuse the previous period when the new match is clearly worse.
                    int repeatPeriod = pitchStrength == 0 || lastPeriod == 0
                            || pitchStrength2 > pitchStrength * 3
                            || pitchStrength * 2 <= lastUnvoiced * 3
                            ? period
                            : lastPeriod;

                    int windowOffset = position + repeatPeriod;
                    lastUnvoiced = pitchStrength;
                    lastPeriod = period;

                    int stopPeriod;
                    if (fasterPlay > 1) {
                        // Speeding up: blend two periods and skip over them.
                        if (fasterPlay >= 2.0f) {
                            stopPeriod = (int) (repeatPeriod / (fasterPlay - 1.0f));
                        } else {
                            skipFrames = (int) (repeatPeriod * (2.0f - fasterPlay) / (fasterPlay - 1.0f));
                            stopPeriod = repeatPeriod;
                        }
                        outputBuffer = ensureCapacity(this.outputBuffer, numOutputFrames, stopPeriod);
                        overlapAdd(stopPeriod, channelCount,
                                outputBuffer, numOutputFrames, inputBuffer, position, inputBuffer,
                                windowOffset);
                        numOutputFrames += stopPeriod;
                        position += repeatPeriod + stopPeriod;
                    } else {
                        // Slowing down: copy a period and add a blended repetition of it.
                        if (fasterPlay < .5f) {
                            stopPeriod = (int) (repeatPeriod * fasterPlay / (1.0f - fasterPlay));
                        } else {
                            skipFrames =
                                    (int)
                                            (repeatPeriod * (fasterPlay + fasterPlay - 1.0f) / (1.0f - fasterPlay));
                            stopPeriod = repeatPeriod;
                        }
                        outputBuffer =
                                ensureCapacity(outputBuffer, numOutputFrames, repeatPeriod + stopPeriod);
                        System.arraycopy(inputBuffer, position * channelCount, outputBuffer,
                                numOutputFrames * channelCount, repeatPeriod * channelCount);
                        overlapAdd(stopPeriod, channelCount,
                                outputBuffer, numOutputFrames + repeatPeriod, inputBuffer,
                                windowOffset, inputBuffer, position);
                        numOutputFrames += repeatPeriod + stopPeriod;
                        position += stopPeriod;
                    }
                }
            }
            // Move the data at the end of the buffer to the beginning;
            int bytesRead = numInputFrames - position;
            System.arraycopy(inputBuffer, position * channelCount,
                    inputBuffer, 0, bytesRead * channelCount);
            numInputFrames = bytesRead;
        } else {
            copyToOutput(inputBuffer, 0, numInputFrames);
            numInputFrames = 0;
        }
        if (rateFactor * pitch != 1.0f && numOutputFrames != originalOutputSize) {
            // Resample the new output to adjust the pitch.
            int inSampleRate = sampleRate;
            int outSampleRate = (int) (inSampleRate / (rateFactor * pitch));
            // Reduce both rates so the interpolation products stay small.
            for (; outSampleRate > 1 << 14 || inSampleRate > 1 << 14; outSampleRate /= 2, inSampleRate /= 2) {
            }

            int outputAdded = numOutputFrames - originalOutputSize;
            midBuffer = ensureCapacity(this.midBuffer, pitchCarry, outputAdded);
            System.arraycopy(outputBuffer, originalOutputSize * channelCount,
                    midBuffer, pitchCarry * channelCount, outputAdded * channelCount);
            numOutputFrames = originalOutputSize;
            pitchCarry += outputAdded;

            int positionLimit = pitchCarry - 1;
            for (int i = 0; i < positionLimit; i++) {
                while ((prevPhase + 1) * outSampleRate > phaseCount * inSampleRate) {
                    outputBuffer = ensureCapacity(outputBuffer, numOutputFrames, 1);
                    for (int j = 0; j < channelCount; j++) {
                        outputBuffer[numOutputFrames * channelCount + j] =
                                (short)
                                        ((midBuffer[i * channelCount + j] * ((prevPhase + 1) * outSampleRate
                                                - phaseCount * inSampleRate)
                                                + midBuffer[(i + 1) * channelCount + j]
                                                * (phaseCount * inSampleRate - prevPhase * outSampleRate))
                                                / (outSampleRate * (prevPhase + 1 - prevPhase)));
                    }
                    phaseCount++;
                    numOutputFrames++;
                }
                prevPhase++;
                if (prevPhase == inSampleRate) {
                    prevPhase = 0;
                    Assertions.checkState(phaseCount == outSampleRate);
                    phaseCount = 0;
                }
            }

            if (positionLimit != 0) {
                System.arraycopy(midBuffer, positionLimit * channelCount,
                        midBuffer, 0, (pitchCarry - positionLimit) * channelCount);
                pitchCarry -= positionLimit;
            }
        }
    }
}
