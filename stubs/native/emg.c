/*
 * Stand-in for the native EMG assessment library libemg.so (not available): the functions
 * com.fennolor.am300.ui.home.bean.Report.Companion declares as external, through JNI.
 *
 * The assessment's EMG arrays (channel A pelvic floor, channel B abdomen) cover the standard
 * pelvic-floor protocol of 377 s in five phases: pre-rest 0-67 s, fast (quick contractions)
 * 67-132 s, composite 132-242 s, slow (sustained) 242-312 s and post-rest 312-377 s. Each phase
 * is cut from the arrays in that proportion, so any sample rate works. For each phase it
 * computes the average, the variability (standard deviation / average), and from those a score
 * (0-100) and a degree; the final score weighs the five phase scores.
 * References (as the report shows them): rest average <= 4 uV and variability < 0.2; fast max
 * >= 45 uV with rise time < 0.5 s; composite average >= 40 uV; slow average >= 35 uV.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) Java_com_fennolor_am300_ui_home_bean_Report_00024Companion_##name
#define TOTAL 377.0

static float *emgA, *emgB;
static int count;

static double prAvg, prVar, prScore, fmMax, fmRise, fmRelax, fmScore, synAvg, synVar, synScore,
        slAvg, slVar, slScore, apAvg, apVar, apScore, finalScore, bOvertop;
static int prDegree, fmDegree, synDegree, slDegree, apDegree;

static double clamp(double v) { return v < 0 ? 0 : (v > 100 ? 100 : v); }

static int degree(double value, double standard) {
    int d = (int) (value / standard * 5);
    return d < 0 ? 0 : (d > 5 ? 5 : d);
}

/* the phase's first and last (exclusive) sample */
static void phase(double from, double to, int *s, int *e) {
    *s = (int) (count * from / TOTAL);
    *e = (int) (count * to / TOTAL);
    if (*e <= *s && *s < count) *e = *s + 1;
}

static void stats(int s, int e, double *avg, double *var) {
    double sum = 0, sq = 0;
    int n = e - s, i;
    if (n <= 0) { *avg = 0; *var = 0; return; }
    for (i = s; i < e; i++) sum += emgA[i];
    *avg = sum / n;
    for (i = s; i < e; i++) sq += (emgA[i] - *avg) * (emgA[i] - *avg);
    *var = *avg > 0 ? sqrt(sq / n) / *avg : 0;
}

/* rest phases: full marks when quiet and steady, less as the tone or its variability rises */
static double restScore(double avg, double var) {
    return clamp(100 - (avg > 4 ? (avg - 4) * 10 : 0) - (var > 0.2 ? (var - 0.2) * 50 : 0));
}

/* work phases: 80 at the standard value, up to 100 above it, less for unsteady holds */
static double workScore(double avg, double var, double standard) {
    return clamp(avg / standard * 80 - (var > 0.2 ? (var - 0.2) * 20 : 0));
}

JNIEXPORT jint JNICALL FN(getVersion)(JNIEnv *env, jobject thiz) { return 1; }

JNIEXPORT jint JNICALL FN(initialAssessment)(JNIEnv *env, jobject thiz, jint type) {
    free(emgA); free(emgB);
    emgA = emgB = NULL;
    count = 0;
    return 0;
}

JNIEXPORT void JNICALL FN(updateDatax)(JNIEnv *env, jobject thiz, jint length, jfloatArray a, jfloatArray b) {
    int na = (*env)->GetArrayLength(env, a), nb = (*env)->GetArrayLength(env, b);
    if (length > na) length = na;
    if (length <= 0) return;
    emgA = realloc(emgA, sizeof(float) * (count + length));
    emgB = realloc(emgB, sizeof(float) * (count + length));
    (*env)->GetFloatArrayRegion(env, a, 0, length, emgA + count);
    if (nb >= length) (*env)->GetFloatArrayRegion(env, b, 0, length, emgB + count);
    else memset(emgB + count, 0, sizeof(float) * length);
    count += length;
}

JNIEXPORT jint JNICALL FN(calcAssessmentParas)(JNIEnv *env, jobject thiz) {
    int s, e, i, peak, over = 0, n = 0;
    double rate, threshold;
    if (count <= 0) return -1;
    rate = count / TOTAL;

    phase(0, 67, &s, &e);
    stats(s, e, &prAvg, &prVar);
    prScore = restScore(prAvg, prVar);
    prDegree = prAvg > 4 ? 1 : 0;

    phase(67, 132, &s, &e);
    peak = s;
    for (i = s; i < e; i++) if (emgA[i] > emgA[peak]) peak = i;
    fmMax = e > s ? emgA[peak] : 0;
    threshold = prAvg + (fmMax - prAvg) * 0.1;
    for (i = peak; i > s && emgA[i - 1] > threshold; i--);
    fmRise = (peak - i) / rate;
    for (i = peak; i < e - 1 && emgA[i + 1] > threshold; i++);
    fmRelax = (i - peak) / rate;
    fmScore = clamp(fmMax / 45 * 80 - (fmRise >= 0.5 ? (fmRise - 0.5) * 20 : 0));
    fmDegree = degree(fmMax, 45);

    phase(132, 242, &s, &e);
    stats(s, e, &synAvg, &synVar);
    synScore = workScore(synAvg, synVar, 40);
    synDegree = degree(synAvg, 40);

    phase(242, 312, &s, &e);
    stats(s, e, &slAvg, &slVar);
    slScore = workScore(slAvg, slVar, 35);
    slDegree = degree(slAvg, 35);

    phase(312, TOTAL, &s, &e);
    stats(s, e, &apAvg, &apVar);
    apScore = restScore(apAvg, apVar);
    apDegree = apAvg > 4 ? 1 : 0;

    finalScore = prScore * 0.15 + fmScore * 0.2 + synScore * 0.25 + slScore * 0.25 + apScore * 0.15;

    /* abdominal compensation: share of the work phases' samples where B rises above A */
    phase(67, 312, &s, &e);
    for (i = s; i < e; i++, n++) if (emgB[i] > emgA[i]) over++;
    bOvertop = n > 0 ? over * 100.0 / n : 0;
    return 0;
}

JNIEXPORT jdouble JNICALL FN(getProphaseVar)(JNIEnv *env, jobject thiz) { return prVar; }
JNIEXPORT jdouble JNICALL FN(getProphaseScore)(JNIEnv *env, jobject thiz) { return prScore; }
JNIEXPORT jdouble JNICALL FN(getProphaseAvg)(JNIEnv *env, jobject thiz) { return prAvg; }
JNIEXPORT jint JNICALL FN(getProphaseDegree)(JNIEnv *env, jobject thiz) { return prDegree; }
JNIEXPORT jdouble JNICALL FN(getFastMuscleMax)(JNIEnv *env, jobject thiz) { return fmMax; }
JNIEXPORT jdouble JNICALL FN(getFastMuscleRiseTime)(JNIEnv *env, jobject thiz) { return fmRise; }
JNIEXPORT jdouble JNICALL FN(getFastMuscleRelaxTime)(JNIEnv *env, jobject thiz) { return fmRelax; }
JNIEXPORT jdouble JNICALL FN(getFastMuscleScore)(JNIEnv *env, jobject thiz) { return fmScore; }
JNIEXPORT jint JNICALL FN(getFastMuscleDegree)(JNIEnv *env, jobject thiz) { return fmDegree; }
JNIEXPORT jdouble JNICALL FN(getSynMuscleVar)(JNIEnv *env, jobject thiz) { return synVar; }
JNIEXPORT jdouble JNICALL FN(getSynMuscleAvg)(JNIEnv *env, jobject thiz) { return synAvg; }
JNIEXPORT jdouble JNICALL FN(getSynMuscleScore)(JNIEnv *env, jobject thiz) { return synScore; }
JNIEXPORT jint JNICALL FN(getSynMuscleDegree)(JNIEnv *env, jobject thiz) { return synDegree; }
JNIEXPORT jdouble JNICALL FN(getSlowMuscleVar)(JNIEnv *env, jobject thiz) { return slVar; }
JNIEXPORT jdouble JNICALL FN(getSlowMuscleAvg)(JNIEnv *env, jobject thiz) { return slAvg; }
JNIEXPORT jdouble JNICALL FN(getSlowMuscleScore)(JNIEnv *env, jobject thiz) { return slScore; }
JNIEXPORT jint JNICALL FN(getSlowMuscleDegree)(JNIEnv *env, jobject thiz) { return slDegree; }
JNIEXPORT jdouble JNICALL FN(getAfterPhaseVar)(JNIEnv *env, jobject thiz) { return apVar; }
JNIEXPORT jdouble JNICALL FN(getAfterPhaseAvg)(JNIEnv *env, jobject thiz) { return apAvg; }
JNIEXPORT jdouble JNICALL FN(getAfterPhaseScore)(JNIEnv *env, jobject thiz) { return apScore; }
JNIEXPORT jint JNICALL FN(getAfterphaseDegree)(JNIEnv *env, jobject thiz) { return apDegree; }
JNIEXPORT jdouble JNICALL FN(getFinalScore)(JNIEnv *env, jobject thiz) { return finalScore; }
JNIEXPORT jdouble JNICALL FN(getBEMGOvertopPercent)(JNIEnv *env, jobject thiz) { return bOvertop; }

JNIEXPORT void JNICALL FN(finishAssessment)(JNIEnv *env, jobject thiz) {
    free(emgA); free(emgB);
    emgA = emgB = NULL;
    count = 0;
}
