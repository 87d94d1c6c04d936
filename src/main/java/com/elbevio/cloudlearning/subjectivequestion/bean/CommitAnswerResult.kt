package com.elbevio.cloudlearning.subjectivequestion.bean

/** The server's answer to a committed little-lecturer answer (the page only needs that it succeeded). */
class CommitAnswerResult
