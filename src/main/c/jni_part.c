/*
 * jni_part: the per-square pixel work of move detection, called by MainActivity's native methods.
 * A frame is an 8-bit gray picture; the board is the centred square of side min(width, height),
 * White at the bottom, so square a1 (index 0) is its bottom-left eighth and h8 (63) its top-right.
 * Only the middle of each square is read, so the lines between squares do not count.
 */
#include <jni.h>
#include <stdlib.h>

static void square_bounds(int width, int height, int index, int *x0, int *y0, int *x1, int *y1)
{
    int side = width < height ? width : height;
    int left = (width - side) / 2, top = (height - side) / 2;
    int file = index % 8, row = 7 - index / 8;
    int cell = side / 8, margin = cell / 5;
    *x0 = left + file * cell + margin;
    *y0 = top + row * cell + margin;
    *x1 = left + (file + 1) * cell - margin;
    *y1 = top + (row + 1) * cell - margin;
}

/* For each square: the mean gray level of one frame, or the mean absolute change between two. */
static jdoubleArray per_square(JNIEnv *env, jbyteArray first, jbyteArray second, jint width, jint height)
{
    jsize length = (*env)->GetArrayLength(env, first);
    if (width <= 0 || height <= 0 || length < width * height
            || (second != NULL && (*env)->GetArrayLength(env, second) < width * height))
        return NULL;
    jbyte *a = (*env)->GetByteArrayElements(env, first, NULL);
    jbyte *b = second == NULL ? NULL : (*env)->GetByteArrayElements(env, second, NULL);
    jdouble values[64];
    for (int index = 0; index < 64; index++) {
        int x0, y0, x1, y1;
        square_bounds(width, height, index, &x0, &y0, &x1, &y1);
        long sum = 0, count = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) {
                int p = (unsigned char) a[y * width + x];
                sum += b == NULL ? p : abs(p - (unsigned char) b[y * width + x]);
                count++;
            }
        values[index] = count == 0 ? 0 : (double) sum / count;
    }
    (*env)->ReleaseByteArrayElements(env, first, a, JNI_ABORT);
    if (b != NULL)
        (*env)->ReleaseByteArrayElements(env, second, b, JNI_ABORT);
    jdoubleArray result = (*env)->NewDoubleArray(env, 64);
    (*env)->SetDoubleArrayRegion(env, result, 0, 64, values);
    return result;
}

JNIEXPORT jdoubleArray JNICALL Java_com_alrolio_icchessapp_MainActivity_squareMeans(
        JNIEnv *env, jclass cls, jbyteArray gray, jint width, jint height)
{
    return per_square(env, gray, NULL, width, height);
}

JNIEXPORT jdoubleArray JNICALL Java_com_alrolio_icchessapp_MainActivity_squareChanges(
        JNIEnv *env, jclass cls, jbyteArray before, jbyteArray after, jint width, jint height)
{
    return per_square(env, before, after, width, height);
}
