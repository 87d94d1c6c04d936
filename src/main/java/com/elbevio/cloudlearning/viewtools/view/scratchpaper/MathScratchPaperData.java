package com.elbevio.cloudlearning.viewtools.view.scratchpaper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The scratch paper's strokes kept per question while the app runs, so reopening a question shows them again. */
public final class MathScratchPaperData {
    private static final MathScratchPaperData INSTANCE = new MathScratchPaperData();

    private final Map<String, List<MathPaletteView.DrawingInfo>> drawingMap = new HashMap<>();
    private final Map<String, List<MathPaletteView.DrawingInfo>> removedMap = new HashMap<>();

    private MathScratchPaperData() {
    }

    public static MathScratchPaperData getInstance() {
        return INSTANCE;
    }

    /** The strokes on each question's paper, by question id. */
    public Map<String, List<MathPaletteView.DrawingInfo>> getDrawingMap() {
        return drawingMap;
    }

    /** The undone strokes (those redo can bring back), by question id. */
    public Map<String, List<MathPaletteView.DrawingInfo>> getRemovedMap() {
        return removedMap;
    }
}
