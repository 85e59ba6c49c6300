/*
 * Runs one session on the shared SSAJni instance and expects 0 when a call fits the current login
 * and module state and 1 otherwise, so the order of the calls matters.
 */
package it.synetra.sicurezza;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SSAJniTest {
    @Test
    public void sessione() {
        SSAJni ssa = SSAJni.getInst();
        // Opening a module before any login is expected to fail and set the last error string.
        assertEquals(1, ssa.SSA_ApriModulo("u", "m"));
        assertEquals("utente non collegato", ssa.SSA_GetLastErrorString());
        assertEquals(0, ssa.SSA_Login("u", "pw"));
        assertEquals(0, ssa.SSA_ApriModulo("u", "m"));
        assertEquals(0, ssa.SSA_VerificaModulo("pw", "m"));
        assertEquals(1, ssa.SSA_VerificaModulo("pw", "x"));
        assertEquals(0, ssa.SSA_Ping("m"));
        assertEquals(0, ssa.SSA_ChiudiModulo("u", "m"));
        assertEquals(1, ssa.SSA_Ping("m"));
        assertEquals(0, ssa.SSA_Logout("u", "pw"));
        // Once the session has ended, a second logout is expected to fail.
        assertEquals(1, ssa.SSA_Logout("u", "pw"));
        SSAJni.main(null);
        assertEquals(1, ssa.SSA_Ping("prova2"));
    }
}
