package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A way an answer can be committed (queryCommitType). */
public class CommitTypeBean implements Serializable {
}
