/*
 * Holds a mutable, process-wide SDK mode string that starts as "release".
 */
package core.kit.base.config

object SdkConfig {
  var sSdkModel = "release"
}
