package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A student work of a course level (queryOpusByLevel). */
public class QueryOpusByLevelBean implements Serializable {
}
