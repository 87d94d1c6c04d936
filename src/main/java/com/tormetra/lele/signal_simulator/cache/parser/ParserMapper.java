/*
 * Maps a signal type string to a parser class and a description through a private enum, matching
 * each entry's name field by linear scan. getParser creates a new parser for every call, so
 * per-call fields such as StageParser's temporary body data are not carried from one signal to the
 * next.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

public class ParserMapper {

    public static String tryFindInteractionEtcDesc(String type) {
        for (MapperInfo info : MapperInfo.values()) {
            if (info.name.equals(type)) {
                return info.desc;
            }
        }
        // An unknown type yields an empty description rather than null.
        return "";
    }

    public static OpParser getParser(String type) {
        for (MapperInfo info : MapperInfo.values()) {
            if(type.equals(info.name)){
                try {
                    // Needs a no-argument constructor; any reflection failure is rethrown
                    // unchecked, so the executor's JSONException handler does not catch it.
                    return info.parser.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // A null result makes the executor skip the signal.
        return null;
    }

    public static boolean isInteractionType(String type) {
        for (MapperInfo info : MapperInfo.values()) {
            if(type.equals(info.name)){
                // True only for types mapped to InteractionParser, e.g. "timer" gives false, and
                // an unknown type also gives false.
                return info.parser == InteractionParser.class;
            }
        }
        return false;
    }

    /**
     * Lookups use the name string, not the constant name: restClass matches "leleRestClass".
     */
    private enum MapperInfo{
        voiceAssessment("voiceAssessment",InteractionParser.class,"语音测评互动"),
        previewWorksRank("previewWorksRank",InteractionParser.class,"预习互动榜单"),
        voiceAnswerReview("voiceAnswerReview",InteractionParser.class,"语音互动"),
        gestureIdentification("gestureIdentification",InteractionParser.class,"手势互动"),
        calculateRankGame("calculateRankGame",InteractionParser.class,"计算排行榜游戏"),
        giveLikePraiseBoard("giveLikePraiseBoard",InteractionParser.class,"高光时刻"),
        restClass("leleRestClass",InteractionParser.class,"课间休息"),
        screenShare("screenShare",InteractionParser.class,"屏幕共享"),
        preClassTestGame("preClassTestGame",InteractionParser.class,"课前测"),
        practicePraiseBoard("practicePraiseBoard",InteractionParser.class,"练习榜单"),
        titlePraiseBoard("titlePraiseBoard",InteractionParser.class,"称号榜单"),
        multipleChoiceAbc("multipleChoiceAbc",InteractionParser.class,"ABC"),
        yesNo("yesNo",InteractionParser.class,"是否"),
        coinBank("coinBank",InteractionParser.class,"红包"),
        praiseBoard("praiseBoard",InteractionParser.class,"表扬榜"),
        normalGame("normalGame",InteractionParser.class,"普通游戏"),
        workGame("workGame",InteractionParser.class,"作品墙 作品游戏"),
        pkGame("pkGame",InteractionParser.class,"pk游戏"),
        starRainingGame("starRainingGame",InteractionParser.class,"星豆雨 普通游戏"),

        stage ("stage", StageParser.class,"上台/下台消息"),
        liveStatus ("liveStatus", LiveStatusParser.class,"上下课"),
        camera ("camera", TeacherCameraParser.class,"老师开关摄像头"),
        timer ("timer", TimerParser.class,"计时器"),
        privateChat ("privateChat", PrivateChatParser.class,"1v1私聊");

        public String name;

        public Class<? extends OpParser> parser;

        public String desc;

        MapperInfo(String name, Class<? extends OpParser> parser, String desc) {
            this.name = name;
            this.parser = parser;
            this.desc = desc;
        }
    }
}
