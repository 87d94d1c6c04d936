/*
 * Serializable holder for a single string, nested inside OssConfigModel as its bucketNames field.
 */
package com.garrora.saas.corebusiness.bean;

import java.io.Serializable;

public class BucketNamesBean implements Serializable {

    public String defaultKey;
}
