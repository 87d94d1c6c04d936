/*
 * Runs NPSActivity's behavior unchanged under a separate activity class.
 */
package com.elbevio.cloudlearning.basewebview.activity

class NPSLandscapeActivity : NPSActivity()
