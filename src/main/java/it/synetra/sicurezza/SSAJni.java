/*
 * Exposes functions of the native SSADll library to Java through one lazily created instance, with
 * a main that runs a sample session. Main treats a nonzero int result as failure and then reads
 * the error text from SSA_GetLastErrorString. The session runs login, open module and verify, then
 * closes the module and logs out in finally.
 */
package it.synetra.sicurezza;

public class SSAJni {
    static {
        // Runs once when the class loads, before any native method can be called; if the library
        // cannot be found, the class fails to load.
        System.loadLibrary("SSADll");
    }

    public native int SSA_Login(String user, String password);

    public native int SSA_Logout(String user, String password);

    public native int SSA_ApriModulo(String user, String name);

    public native int SSA_ChiudiModulo(String user, String name);

    public native String SSA_GetLastErrorString();

    public native int SSA_VerificaModulo(String password, String name);

    public native int SSA_Ping(String name);


    private static SSAJni m_inst = null;

    private SSAJni() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterward.
     */
    public static SSAJni getInst() {
        if (m_inst == null)
            createInst();
        return m_inst;
    }

    private static void createInst() {
        m_inst = new SSAJni();
    }

    // TesttiamoLA
    public static void main(String[] args) {
        String user = "java_127.0.0.1";
        String password = "PROVA";
        String module = "prova2";

        // login
        if (SSAJni.getInst().SSA_Login(user, password) != 0) {
            System.out.println("ERRORE Login " + SSAJni.getInst().SSA_GetLastErrorString());
            return;
        }

        try {
            // apri modulo
            if (SSAJni.getInst().SSA_ApriModulo(user, module) != 0) {
                System.out.println("ERRORE Apri Modulo " + SSAJni.getInst().SSA_GetLastErrorString());
                return;
            }


            if (SSAJni.getInst().SSA_VerificaModulo(password, module) != 0) {
                System.out.println("ERRORE Verifica Modulo " + SSAJni.getInst().SSA_GetLastErrorString());
                return;
            }

            // Checks a module name that was never opened with SSA_ApriModulo.
            if (SSAJni.getInst().SSA_VerificaModulo(password, "axx") != 0) {
                System.out.println("ERRORE Verifica Modulo " + SSAJni.getInst().SSA_GetLastErrorString());
                return;
            }
        } finally {
            // Runs even after an early return inside try, so a failed open or verify still closes
            // the module and logs out.
            SSAJni.getInst().SSA_ChiudiModulo(user, module);
            SSAJni.getInst().SSA_Logout(user, password);
        }

    }
}
