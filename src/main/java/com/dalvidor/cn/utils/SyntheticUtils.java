/*
 * Combines the first video track of one file and the first audio track of another into a new MP4.
 * It copies the compressed samples as they are, without decoding or re-encoding them. The flow is:
 * check the inputs, pick the tracks, start the muxer, copy every video sample and then every audio
 * sample, then stop the muxer and release everything. Each outcome is shown in a Toast; the method
 * returns the output path on success and "" on failure.
 */
package com.dalvidor.cn.utils;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.nio.ByteBuffer;

public class SyntheticUtils {

    /**
     * 实现视频音频合成
     *
     * @param musicPath  音频文件路径
     * @param originalPath 视频文件路径
     * @param newPath    合成后的文件路径
     */
    public static String muxerMp4(Context context, String musicPath, String originalPath, String newPath) {
        File videoFile = new File(originalPath);
        File audioFile = new File(musicPath);
        //新的视频文件
        File newFile = new File(newPath);
        // An old file at the output path is removed before the muxer writes there.
        if (newFile.exists()) {
            newFile.delete();
        }
        boolean haveVideo = false;
        boolean haveAudio = false;
        // A missing input returns "" before any extractor or muxer is opened, so nothing needs
        // releasing.
        if (videoFile.exists()) {
            haveVideo = true;
        } else {
            Toast.makeText(context, "视频源文件不存在", Toast.LENGTH_LONG).show();
            return "";
        }

        if (audioFile.exists()) {
            haveAudio = true;
        } else {
            Toast.makeText(context, "音频源文件不存在", Toast.LENGTH_LONG).show();
            return "";
        }
        int currentVideoIndex = 0;
        int currentAudioIndex = 0;
        // 读取音频视频
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaMuxer mediaMuxer = null;
        try {
            // 得到混合器，用于写最终的混合后的音视频文件
            mediaMuxer = new MediaMuxer(newFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // 视频通道
            if (haveVideo) {
                videoExtractor.setDataSource(videoFile.getAbsolutePath());
                int trackCount = videoExtractor.getTrackCount();
                // Only the first track whose MIME type starts with "video/" is selected. Other
                // video tracks and the file's own audio are not copied.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = videoExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (!TextUtils.isEmpty(mime)) {
                        if (mime.startsWith("video/")) {
                            videoExtractor.selectTrack(i);
                            // Tracks must be added before mediaMuxer.start(); the muxer rejects
                            // addTrack after it has started.
                            currentVideoIndex = mediaMuxer.addTrack(format);
                            break;
                        }
                    }
                }
            }
            // 音频通道
            if (haveAudio) {
                audioExtractor.setDataSource(audioFile.getAbsolutePath());
                int trackCount = audioExtractor.getTrackCount();
                // In the same way, only the first "audio/" track of the music file is used.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = audioExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (!TextUtils.isEmpty(mime)) {
                        if (mime.startsWith("audio/")) {
                            audioExtractor.selectTrack(i);
                            currentAudioIndex = mediaMuxer.addTrack(format);
                            break;
                        }
                    }
                }

            }

            // 开始读取
            mediaMuxer.start();
            // One 500 * 1024 = 512000-byte buffer is reused for every sample of both tracks,
            // because each sample is written before the next one is read. Each sample must fit in
            // it.
            ByteBuffer byteBuffer = ByteBuffer.allocate(500 * 1024);
            // 视频的
            if (haveVideo) {
                MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
                while (true) {
                    // At the end of the track, readSampleData returns -1, which ends the loop.
                    int readVideoSampleSize = videoExtractor.readSampleData(byteBuffer, 0);
                    if (readVideoSampleSize <= 0) {
                        break;
                    }
                    // The sample's flags and presentation time are copied unchanged, so the output
                    // keeps the source's keyframes and timing.
                    videoBufferInfo.flags = videoExtractor.getSampleFlags();
                    videoBufferInfo.offset = 0;
                    videoBufferInfo.size = readVideoSampleSize;
                    videoBufferInfo.presentationTimeUs = videoExtractor.getSampleTime();
                    // Samples are written one track at a time: all video first, then all audio.
                    // Each is written with the index that addTrack returned for its track.
                    mediaMuxer.writeSampleData(currentVideoIndex, byteBuffer, videoBufferInfo);
                    videoExtractor.advance();
                }
            }

            // 音频的
            if (haveAudio) {
                MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
                while (true) {
                    int readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                    if (readAudioSampleSize <= 0) {
                        break;
                    }
                    audioBufferInfo.flags = audioExtractor.getSampleFlags();
                    audioBufferInfo.offset = 0;
                    audioBufferInfo.size = readAudioSampleSize;
                    audioBufferInfo.presentationTimeUs = audioExtractor.getSampleTime();
                    mediaMuxer.writeSampleData(currentAudioIndex, byteBuffer, audioBufferInfo);
                    audioExtractor.advance();
                }
            }
            videoExtractor.release();
            audioExtractor.release();
            // stop finishes the MP4 file, so the path is returned only after it succeeds.
            mediaMuxer.stop();
            mediaMuxer.release();
            Toast.makeText(context, "合并完成", Toast.LENGTH_LONG).show();
            return newFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            videoExtractor.release();
            audioExtractor.release();
            if (mediaMuxer != null) {
                try {
                    // Stops a started muxer first, which throws if no sample was written.
                    mediaMuxer.release();
                } catch (Exception ignored) {
                }
            }

            Toast.makeText(context, "合并失败", Toast.LENGTH_LONG).show();
            return "";

        }
    }

}
