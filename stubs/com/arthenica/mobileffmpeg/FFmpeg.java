package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg: the native FFmpeg engine run with a command line),
 * which no registry serves. No FFmpeg engine is on this machine, so a command is not run: execute answers
 * RETURN_CODE_FAILURE (the engine's non-zero code for a failed run) and writes no output file.
 */
public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;

    private FFmpeg() {
    }

    public static int execute(String[] arguments) {
        return RETURN_CODE_FAILURE;
    }
}
