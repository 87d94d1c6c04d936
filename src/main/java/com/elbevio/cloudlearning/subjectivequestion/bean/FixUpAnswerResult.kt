package com.elbevio.cloudlearning.subjectivequestion.bean

/** The server's answer to a corrected little-lecturer answer (the page only needs that it succeeded). */
class FixUpAnswerResult
