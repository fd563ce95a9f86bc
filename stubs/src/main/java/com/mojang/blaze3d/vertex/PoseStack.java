// Stand-in for the game's PoseStack: a stack of 2D translate-and-scale transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** {translate x, translate y, scale x, scale y}: a point p is drawn at t + s * p. */
    private float[] pose = { 0, 0, 1, 1 };
    private final Deque<float[]> saved = new ArrayDeque<>();

    public void pushPose() { saved.push(pose.clone()); }

    public void popPose() { pose = saved.pop(); }

    public void translate(float x, float y, float z) {
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    public void scale(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public int x(int x) { return Math.round(pose[0] + pose[2] * x); }

    public int y(int y) { return Math.round(pose[1] + pose[3] * y); }
}
