/*
 * ORMLite-mapped row of the question_info table, with a generated key, an indexed questionId and
 * the question's content string.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A question kept on the device for answering offline (DBHelper's only table). */
@DatabaseTable(tableName = "question_info")
public class QuestionInfo {
    /**
     * The database generates id on insert, so there is no setter and an object that has not been
     * saved reads 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * questionId is indexed for lookups but not declared unique, so the same id can be stored more
     * than once.
     */
    @DatabaseField(index = true)
    private String questionId;
    @DatabaseField
    private String content;

    public int getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
