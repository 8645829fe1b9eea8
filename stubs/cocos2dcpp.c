/* Stand-in for the game's native side, libcocos2dcpp (the cocos2d-x engine is not rebuilt): each
 * callback that jellymania makes prints "cocos2dcpp: NAME(values)" and records the values in the
 * system property cocos2dcpp.NAME. */
#include <jni.h>
#include <stdio.h>

static void record(JNIEnv *env, const char *name, const char *values)
{
	char key[64];
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID set = (*env)->GetStaticMethodID(env, system, "setProperty",
		"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");

	printf("cocos2dcpp: %s(%s)\n", name, values);
	fflush(stdout);
	snprintf(key, sizeof key, "cocos2dcpp.%s", name);
	(*env)->CallStaticObjectMethod(env, system, set,
		(*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, values));
}

static const char *text(jboolean b)
{
	return b ? "true" : "false";
}

JNIEXPORT void JNICALL Java_com_belmerel_jellycyxinchun1_jellymania_buyCallBack(
	JNIEnv *env, jclass cls, jint tag, jboolean result)
{
	char values[32];
	snprintf(values, sizeof values, "%d,%s", (int) tag, text(result));
	record(env, "buyCallBack", values);
}

JNIEXPORT void JNICALL Java_com_belmerel_jellycyxinchun1_jellymania_checkCodeCallBack(
	JNIEnv *env, jclass cls, jint coin, jboolean result)
{
	char values[32];
	snprintf(values, sizeof values, "%d,%s", (int) coin, text(result));
	record(env, "checkCodeCallBack", values);
}

JNIEXPORT void JNICALL Java_com_belmerel_jellycyxinchun1_jellymania_keyBackPressedCallBack(
	JNIEnv *env, jclass cls, jboolean exit)
{
	record(env, "keyBackPressedCallBack", text(exit));
}
