/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.entity;

/** Where the assessment runs: the on-device engine or the cloud. */
public enum TalServerType {
    SERVER_TYPE_NATIVE,
    SERVER_TYPE_CLOUD
}
