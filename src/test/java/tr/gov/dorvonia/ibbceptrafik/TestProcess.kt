package tr.gov.dorvonia.ibbceptrafik

import java.security.Permission

/**
 * Runs [action] while the process may not end (the app's restarts end it): the exit is refused
 * and noted; [action] reads the status asked for, null until then.
 */
fun <T> refusingExit(action: (exitStatus: () -> Int?) -> T): T {
    var status: Int? = null
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(exitStatus: Int) { status = exitStatus; throw SecurityException("exit($exitStatus)") }
    })
    try {
        return action { status }
    } finally {
        System.setSecurityManager(null)
    }
}
