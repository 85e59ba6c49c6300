// Stand-in for SSADll, the sign-in and module-access service that can't be had here.
#include <jni.h>
#include <map>
#include <set>
#include <string>
using namespace std;

static map<string, string> passwords;    // user -> password
static map<string, set<string> > modules; // user -> open modules
static string lastError;

static string str(JNIEnv *env, jstring s) {
    const char *c = env->GetStringUTFChars(s, 0);
    string r(c);
    env->ReleaseStringUTFChars(s, c);
    return r;
}

static jint fail(const char *message) {
    lastError = message;
    return 1;
}

#define SSA(name, args) extern "C" JNIEXPORT jint JNICALL Java_it_synetra_sicurezza_SSAJni_SSA_1##name(JNIEnv *env, jobject, args)
#define TWO jstring a, jstring b

SSA(Login, TWO) {
    string user = str(env, a);
    if (passwords.count(user)) return fail("utente gia' collegato");
    passwords[user] = str(env, b);
    return 0;
}

SSA(Logout, TWO) {
    string user = str(env, a);
    if (!passwords.count(user) || passwords[user] != str(env, b)) return fail("utente non collegato");
    passwords.erase(user);
    modules.erase(user);
    return 0;
}

SSA(ApriModulo, TWO) {
    string user = str(env, a);
    if (!passwords.count(user)) return fail("utente non collegato");
    modules[user].insert(str(env, b));
    return 0;
}

SSA(ChiudiModulo, TWO) {
    string user = str(env, a);
    if (!modules.count(user) || !modules[user].erase(str(env, b))) return fail("modulo non aperto");
    return 0;
}

SSA(VerificaModulo, TWO) {
    string password = str(env, a), name = str(env, b);
    for (auto &u : passwords)
        if (u.second == password && modules[u.first].count(name)) return 0;
    return fail("modulo non aperto");
}

SSA(Ping, jstring a) {
    string name = str(env, a);
    for (auto &u : modules)
        if (u.second.count(name)) return 0;
    return fail("modulo non aperto");
}

extern "C" JNIEXPORT jstring JNICALL Java_it_synetra_sicurezza_SSAJni_SSA_1GetLastErrorString(JNIEnv *env, jobject) {
    return env->NewStringUTF(lastError.c_str());
}
