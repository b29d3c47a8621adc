/* Stand-in for the board library libIC: simulates two FPGA boards in memory, with no USB or device. */
#include <jni.h>
#include <string.h>

#define F(type, name) JNIEXPORT type JNICALL Java_com_pelnobex_ic_IC_##name
#define MEM 65536
#define CSRS 256

static struct {
    const char *desc, *serial;
    int hostIf, pipeIdWr, pipeIdRd;
    jlong dna;
    int open;
    unsigned char mem[MEM];
    jint csr[CSRS];
} boards[] = {
    {"IC stand-in board (USB3)", "ICSIM0", 3, 0x02, 0x82, 0x0123456789ABCDLL},
    {"IC stand-in board (USB2)", "ICSIM1", 2, 0, 0, 0x00FEDCBA987654LL},
};
#define COUNT (int)(sizeof boards / sizeof boards[0])

static int fail(JNIEnv *e, const char *cls, const char *msg) {
    (*e)->ThrowNew(e, (*e)->FindClass(e, cls), msg);
    return -1;
}

static jlong handle(JNIEnv *e, jobject ic) {
    return (*e)->GetLongField(e, ic, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, ic), "FtHandle", "J"));
}

static int isOpen(jlong h) {
    return h >= 1 && h <= COUNT && boards[h - 1].open;
}

/* The open board of the calling IC, after checking [a, a+n) against max; -1 with an exception set. */
static int board(JNIEnv *e, jobject ic, jlong a, jlong n, jlong max) {
    jlong h = handle(e, ic);
    if (!isOpen(h)) return fail(e, "java/lang/IllegalStateException", "board not open");
    if (a < 0 || n < 0 || a + n > max) return fail(e, "java/lang/IndexOutOfBoundsException", "address out of range");
    return (int)h - 1;
}

static void copyIn(JNIEnv *e, jobject ic, jint a, jbyteArray data) {
    jint n = (*e)->GetArrayLength(e, data);
    int b = board(e, ic, a, n, MEM);
    if (b >= 0) (*e)->GetByteArrayRegion(e, data, 0, n, (jbyte *)boards[b].mem + a);
}

static jbyteArray copyOut(JNIEnv *e, jobject ic, jint a, jint n) {
    int b = board(e, ic, a, n, MEM);
    if (b < 0) return NULL;
    jbyteArray r = (*e)->NewByteArray(e, n);
    (*e)->SetByteArrayRegion(e, r, 0, n, (jbyte *)boards[b].mem + a);
    return r;
}

F(jobject, ICGetLibInfo)(JNIEnv *e, jclass c) {
    jclass k = (*e)->FindClass(e, "com/pelnobex/ic/ICLibInfo");
    return (*e)->NewObject(e, k, (*e)->GetMethodID(e, k, "<init>", "(III)V"), 0x0100, 0x0200, 0x0300);
}

F(jint, ICGetBoardCount)(JNIEnv *e, jclass c) {
    return COUNT;
}

F(jobject, ICGetBoardInfo)(JNIEnv *e, jclass c, jint i) {
    if (i < 0 || i >= COUNT) return NULL;
    jclass k = (*e)->FindClass(e, "com/pelnobex/ic/ICBoardInfo");
    jmethodID m = (*e)->GetMethodID(e, k, "<init>", "(Ljava/lang/String;Ljava/lang/String;III)V");
    return (*e)->NewObject(e, k, m, (*e)->NewStringUTF(e, boards[i].desc), (*e)->NewStringUTF(e, boards[i].serial),
                           boards[i].hostIf, boards[i].pipeIdWr, boards[i].pipeIdRd);
}

F(jlong, ICOpen)(JNIEnv *e, jobject ic) {
    jobject info = (*e)->GetObjectField(e, ic,
        (*e)->GetFieldID(e, (*e)->GetObjectClass(e, ic), "BoardInfo", "Lcom/pelnobex/ic/ICBoardInfo;"));
    if (!info) return 0;
    jstring s = (*e)->GetObjectField(e, info,
        (*e)->GetFieldID(e, (*e)->GetObjectClass(e, info), "DeviceSerial", "Ljava/lang/String;"));
    if (!s) return 0;
    const char *serial = (*e)->GetStringUTFChars(e, s, NULL);
    jlong h = 0;
    for (int i = 0; i < COUNT && !h; i++)
        if (!strcmp(serial, boards[i].serial)) boards[i].open = 1, h = i + 1;
    (*e)->ReleaseStringUTFChars(e, s, serial);
    return h;
}

F(jlong, ICClose)(JNIEnv *e, jobject ic, jlong h) {
    if (!isOpen(h)) return 1;
    boards[h - 1].open = 0;
    return 0;
}

F(jboolean, ICPing)(JNIEnv *e, jobject ic) {
    return isOpen(handle(e, ic));
}

F(jlong, ICGetDeviceDNA)(JNIEnv *e, jobject ic) {
    int b = board(e, ic, 0, 0, 0);
    return b < 0 ? 0 : boards[b].dna;
}

F(jint, ICReadDW)(JNIEnv *e, jobject ic, jint a) {
    int b = board(e, ic, a, 4, MEM);
    if (b < 0) return 0;
    unsigned char *p = boards[b].mem + a;
    return (jint)(p[0] | p[1] << 8 | p[2] << 16 | (unsigned)p[3] << 24);
}

F(void, ICWriteDW)(JNIEnv *e, jobject ic, jint a, jint d) {
    int b = board(e, ic, a, 4, MEM);
    for (int i = 0; b >= 0 && i < 4; i++) boards[b].mem[a + i] = (unsigned)d >> 8 * i;
}

F(jint, ICReadCSR)(JNIEnv *e, jobject ic, jint a) {
    int b = board(e, ic, a, 1, CSRS);
    return b < 0 ? 0 : boards[b].csr[a];
}

F(void, ICWriteCSR)(JNIEnv *e, jobject ic, jint a, jint d) {
    int b = board(e, ic, a, 1, CSRS);
    if (b >= 0) boards[b].csr[a] = d;
}

F(jbyteArray, ICBurstRead)(JNIEnv *e, jobject ic, jint a, jint n) {
    return copyOut(e, ic, a, n);
}

F(void, ICBurstWrite)(JNIEnv *e, jobject ic, jint a, jbyteArray data) {
    copyIn(e, ic, a, data);
}

F(jbyteArray, ICRead)(JNIEnv *e, jobject ic, jint a, jint n) {
    return copyOut(e, ic, a, n);
}

F(void, ICWrite)(JNIEnv *e, jobject ic, jint a, jbyteArray data) {
    copyIn(e, ic, a, data);
}
