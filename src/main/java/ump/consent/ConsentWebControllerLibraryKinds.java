// Out of the build (see README): the members of ConsentWebController that are copies of library
// internals (a photo-collage layout: straight and slanted cells, edges, split steps; the ads SDK's
// web-view client wiring, ad-response normalising and signal collection; crash-report application
// data and metrics). They reach into private members of those libraries and nothing in the app
// constructs these kinds; the consent members stay in ConsentWebController.java.
package ump.consent;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebSettings;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.A9_2;
import com.google.android.gms.internal.ads.D9_2;
import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.E9_2;
import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.Ex;
import com.google.android.gms.internal.ads.F3_2;
import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.G9_2;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.I9_2;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.Ks;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.Kv;
import com.google.android.gms.internal.ads.Ns;
import com.google.android.gms.internal.ads.Of;
import com.google.android.gms.internal.ads.Rc;
import com.google.android.gms.internal.ads.U2_2;
import com.google.android.gms.internal.ads.Yx;
import com.google.android.gms.internal.ads.Yz;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.q8_2;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.CompletionListener;
import compare.OrderComparator;
import crash.AppDetails;
import crash.AppExtras;
import crash.ApplicationData;
import crash.ExitInfo;
import cutting.CellCutter;
import device.DeviceInfo;
import di.InstanceFactory;
import exec.HandlerExecutor;
import geom.Vertex;
import layout.Area;
import layout.LayoutInfo;
import layout.Line;
import layout.SplitLayout;
import layout.Step;
import metrics.SignalCounters;
import response.EffectAdapter;
import app.input.TaskRunnable;
import sdk.SdkInfo;
import slant.SlantCell;
import slant.SlantEdge;
import slant.SlantMath;
import straight.Cell;
import straight.Edge;
import app.db.group.AnimatedHolder;
import support.AppInfo;
import wiring.WingTaskHolder;
import work.DispatchRunnable;

/**
 * One class whose members switch on mode: mode 3 lays out straight cells, and every other value
 * takes the slanted branch. The remaining members use the same nine slots as plain values. For a
 * layout, setBounds must run first to create the outer cell and the bounds. applyOperations then
 * splits that cell by replaying steps, and refresh, applyInset, getItem and the getters read the
 * result. Before setBounds, handler and current are still null, so applyInset and the cell reads
 * have nothing to work on.
 */
public final class ConsentWebController implements SplitLayout, ColorViewHolder2 {

    /**
     * Set once by a constructor and never changed. Every switch here tests only for 3, so 4, 7 or
     * any other value takes the default branch.
     */
    private final int mode;
    /**
     * In layout modes, the LayoutInfo whose steps applyOperations replays in order. In the
     * crash-data builders it is the last slot, and it may be null there.
     */
    private Object config;
    /**
     * In layout modes, the comparator that sortItems orders the cells with. In the crash-data
     * builders it is the first required value.
     */
    private Object appContext;
    /**
     * In layout modes, the cell list. It starts holding just the outer cell. Each split removes a
     * cell, appends its pieces at the end and re-sorts the list, so the index of every cell can
     * change after a step.
     */
    private Object pending;
    /**
     * In layout modes, the bounds rectangle that setBounds saved. applyInset measures the new
     * outline positions from it.
     */
    private Object handler;
    /**
     * Every split line that applyOperations adds, in the order it was cut. resolveOverlaps,
     * refresh and getTasks use this list, and it never holds the four outline edges.
     */
    private Object tasks;
    /**
     * The outer cell that setBounds built from the outline edges. reset puts it back as the only
     * entry of the cell list.
     */
    private Object current;
    /**
     * The four outline edges in the order left, top, right, bottom, as setBounds adds them. The
     * capacity of 4 given by the layout constructor matches that count.
     */
    private Object extras;
    /**
     * Steps recorded during the replay. Each holds the type and position it was applied with, plus
     * whatever sizes, ratios or orientation that type uses.
     */
    private Object state;

    /**
     * Stores its arguments in the shared slots with mode fixed at 7. The String goes into extras,
     * which updateAdTypes later writes into the ad_types array, and the Context goes into pending,
     * where fetchResponse reads it.
     */
    public ConsentWebController(xf xfVar, Context context, Hd hd, Ks ks, Kd kd, String str, Jt jt, gm gmVar) {
        this.mode = 7;
        this.appContext = xfVar;
        this.pending = context;
        this.handler = hd;
        this.tasks = ks;
        this.current = kd;
        this.extras = str;
        this.state = jt;
        Ns ns = (Ns) ((Of) xfVar).I.zzb();
        this.config = gmVar;
    }

    /**
     * Layout constructor. Mode 4 gets a comparator built with 12, and every other mode gets one
     * built with 13. Apart from that, both branches create the same empty lists. handler and
     * current stay null until setBounds runs.
     */
    public ConsentWebController(LayoutInfo controller, int i) {
        this.mode = i;
        if (i == 4) {
            this.config = controller;
            this.appContext = new OrderComparator(12);
            this.pending = new ArrayList<>();
            this.tasks = new ArrayList<>();
            this.extras = new ArrayList<>(4);
            this.state = new ArrayList<>();
            return;
        }
        this.config = controller;
        this.appContext = new OrderComparator(13);
        this.pending = new ArrayList<>();
        this.tasks = new ArrayList<>();
        this.extras = new ArrayList<>(4);
        this.state = new ArrayList<>();
    }

    /**
     * Fills the eight slots in the order appContext, pending, handler, tasks, current, extras,
     * state, config. getAnnotation and getProcessInfo read them back in that same order. Nothing
     * is checked here, so a missing value only shows up when one of those builders runs.
     */
    public ConsentWebController(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int i) {
        this.mode = i;
        this.appContext = obj;
        this.pending = obj2;
        this.handler = obj3;
        this.tasks = obj4;
        this.current = obj5;
        this.extras = obj6;
        this.state = obj7;
        this.config = obj8;
    }

    // Mode 3 works on straight cells, every other mode on slanted ones.
    @Override
    public void refresh() {
        int i;
        float min;
        switch (this.mode) {
            case 3: {
                // Straight cells: each split line in tasks is updated in the order it was cut. The
                // outline edges are not in this list, so they are not touched here.
                ArrayList lines = (ArrayList) this.tasks;
                i = 0;
                while (i < lines.size()) {
                    Line line = (Line) lines.get(i);
                    Cell cell = (Cell) this.current;
                    if (cell != null) {
                        cell.width();
                    }
                    Cell cell2 = (Cell) this.current;
                    if (cell2 != null) {
                        cell2.height();
                    }
                    line.update();
                    i++;
                }
                return;
            }
            default: {
                float max2;
                // Slanted cells: every split line is updated first, and only after that loop does
                // each cell in pending get its own update call.
                ArrayList lines = (ArrayList) this.tasks;
                i = 0;
                while (i < lines.size()) {
                    Line line = (Line) lines.get(i);
                    SlantCell cell = (SlantCell) this.current;
                    if (cell != null) {
                        max2 = Math.max(cell.rightTop.x, cell.rightBottom.x);
                        min = Math.min(cell.leftTop.x, cell.leftBottom.x);
                    }
                    SlantCell cell2 = (SlantCell) this.current;
                    if (cell2 != null) {
                        max2 = Math.max(cell2.leftBottom.y, cell2.rightBottom.y);
                        min = Math.min(cell2.leftTop.y, cell2.rightTop.y);
                    }
                    line.update();
                    i++;
                }
                ArrayList cells = (ArrayList) this.pending;
                for (i = 0; i < cells.size(); i++) {
                    ((SlantCell) cells.get(i)).update();
                }
                return;
            }
        }
    }

    @Override
    public void setProgress(float progress) {
        int size;
        int i;
        switch (this.mode) {
            case 3: {
                Iterator it = ((ArrayList) this.pending).iterator();
                while (it.hasNext()) {
                    ((Cell) it.next()).getClass();
                }
                return;
            }
            default: {
                ArrayList cells = (ArrayList) this.pending;
                size = cells.size();
                i = 0;
                while (i < size) {
                    ((SlantCell) cells.get(i)).getClass();
                    i++;
                }
                return;
            }
        }
    }

    @Override
    public void setBounds(RectF rectF) {
        switch (this.mode) {
            case 3: {
                // reset runs while current still holds the old outer cell. This drops the previous
                // layout's split lines and recorded steps before the new rectangle replaces that
                // cell.
                reset();
                this.handler = rectF;
                // The corners are in screen coordinates. For a RectF of 0, 0, 300, 200 they are
                // (0,0), (300,0), (0,200) and (300,200).
                PointF pointF = new PointF(rectF.left, rectF.top);
                PointF pointF2 = new PointF(rectF.right, rectF.top);
                PointF pointF3 = new PointF(rectF.left, rectF.bottom);
                PointF pointF4 = new PointF(rectF.right, rectF.bottom);
                // Each edge runs from its top or left corner to its bottom or right one. A
                // vertical edge therefore starts at its upper end, and a horizontal edge at its
                // left end.
                Edge leftEdge = new Edge(pointF, pointF3);
                Edge topEdge = new Edge(pointF, pointF2);
                Edge rightEdge = new Edge(pointF2, pointF4);
                Edge bottomEdge = new Edge(pointF3, pointF4);
                // The outline is cleared before it is refilled, so repeated setBounds calls never
                // leave more than four edges in it.
                ArrayList outline = (ArrayList) this.extras;
                outline.clear();
                outline.add(leftEdge);
                outline.add(topEdge);
                outline.add(rightEdge);
                outline.add(bottomEdge);
                Cell cell = new Cell();
                new Path();
                new RectF();
                new PointF();
                new PointF();
                // The new cell becomes current and, once the list is cleared, the only cell. Any
                // pieces from an earlier layout are discarded.
                this.current = cell;
                cell.leftLine = leftEdge;
                cell.topLine = topEdge;
                cell.rightLine = rightEdge;
                cell.bottomLine = bottomEdge;
                ArrayList cells = (ArrayList) this.pending;
                cells.clear();
                cells.add((Cell) this.current);
                return;
            }
            default: {
                reset();
                this.handler = rectF;
                Vertex leftTop = new Vertex(rectF.left, rectF.top);
                Vertex rightTop = new Vertex(rectF.right, rectF.top);
                Vertex leftBottom = new Vertex(rectF.left, rectF.bottom);
                Vertex rightBottom = new Vertex(rectF.right, rectF.bottom);
                // The third argument gives the direction: 2 for the vertical left and right edges,
                // 1 for the horizontal top and bottom edges. resolveOverlaps treats direction 1 as
                // horizontal in the same way.
                SlantEdge leftEdge = new SlantEdge(leftTop, leftBottom, 2);
                SlantEdge topEdge = new SlantEdge(leftTop, rightTop, 1);
                SlantEdge rightEdge = new SlantEdge(rightTop, rightBottom, 2);
                SlantEdge bottomEdge = new SlantEdge(leftBottom, rightBottom, 1);
                ArrayList outline = (ArrayList) this.extras;
                outline.clear();
                outline.add(leftEdge);
                outline.add(topEdge);
                outline.add(rightEdge);
                outline.add(bottomEdge);
                SlantCell cell = new SlantCell();
                this.current = cell;
                cell.leftLine = leftEdge;
                cell.topLine = topEdge;
                cell.rightLine = rightEdge;
                cell.bottomLine = bottomEdge;
                // The slanted outer cell gets its update call as soon as its four edges are
                // attached. The straight path above makes no such call.
                cell.update();
                ArrayList cells = (ArrayList) this.pending;
                cells.clear();
                cells.add((SlantCell) this.current);
                return;
            }
        }
    }

    @Override
    public void reset() {
        // Clears every split line and recorded step and shrinks the cell list back to the single
        // outer cell in current. The outline edges in extras stay as they are, and applyOperations
        // can then replay from scratch.
        switch (this.mode) {
            case 3: {
                ((ArrayList) this.tasks).clear();
                ArrayList cells = (ArrayList) this.pending;
                cells.clear();
                cells.add((Cell) this.current);
                ((ArrayList) this.state).clear();
                return;
            }
            default: {
                ((ArrayList) this.tasks).clear();
                ArrayList cells = (ArrayList) this.pending;
                cells.clear();
                cells.add((SlantCell) this.current);
                ((ArrayList) this.state).clear();
                return;
            }
        }
    }

    @Override
    public ArrayList getSnapshots() {
        // Both branches return the live outline list itself, so a caller that changes it changes
        // the outline the layout uses.
        switch (this.mode) {
            case 3:
                return (ArrayList) this.extras;
            default:
                return (ArrayList) this.extras;
        }
    }

    // Replays the recorded split steps of the layout info and records them again.
    @Override
    public void applyOperations() {
        // Steps are read from config in order. Each step's position indexes pending as it stands
        // after the earlier steps and their re-sorting, so step order matters. Straight cells
        // accept types 1 to 4; other types are skipped and leave no record.
        switch (this.mode) {
            case 3: {
                LayoutInfo info = (LayoutInfo) this.config;
                int size = info.steps.size();
                for (int i = 0; i < size; i++) {
                    Step op = (Step) info.steps.get(i);
                    int type = op.type;
                    // A step whose type is 0 stops the replay with a NullPointerException. Steps
                    // applied before it stay applied and recorded.
                    if (type == 0) {
                        throw new NullPointerException();
                    }
                    ArrayList lines = (ArrayList) this.tasks;
                    ArrayList history = (ArrayList) this.state;
                    ArrayList cells = (ArrayList) this.pending;
                    switch (type) {
                        // Cross split: one horizontal cut at hRatio and one vertical cut at vRatio
                        // turn the cell into four pieces, above-left, above-right, below-left and
                        // below-right of the crossing. Each piece copies the old cell and swaps in
                        // the two sides the cuts form.
                        case 1: {
                            int index = op.position;
                            float hRatio = op.hRatio;
                            float vRatio = op.vRatio;
                            Cell cell = (Cell) cells.get(index);
                            // The cell is removed by reference before cutting. Its pieces are
                            // appended at the end of the list rather than placed at the old index.
                            cells.remove(cell);
                            Edge horizontal = CellCutter.cut(cell, 1, hRatio);
                            Edge vertical = CellCutter.cut(cell, 2, vRatio);
                            lines.add(horizontal);
                            lines.add(vertical);
                            ArrayList parts = new ArrayList<>();
                            Cell part = new Cell(cell);
                            part.bottomLine = horizontal;
                            part.rightLine = vertical;
                            parts.add(part);
                            part = new Cell(cell);
                            part.bottomLine = horizontal;
                            part.leftLine = vertical;
                            parts.add(part);
                            part = new Cell(cell);
                            part.topLine = horizontal;
                            part.rightLine = vertical;
                            parts.add(part);
                            part = new Cell(cell);
                            part.topLine = horizontal;
                            part.leftLine = vertical;
                            parts.add(part);
                            cells.addAll(parts);
                            // The new lines are linked to their nearest neighbours, and then the
                            // cells are re-sorted. The sort is what fixes the positions that later
                            // steps refer to.
                            resolveOverlaps();
                            sortItems();
                            // The record holds the position and ratios actually used, with type 1,
                            // so history mirrors the step that was applied.
                            Step record = new Step();
                            record.hRatio = hRatio;
                            record.vRatio = vRatio;
                            record.type = 1;
                            record.position = index;
                            history.add(record);
                            break;
                        }
                        // Grid split into hSize+1 rows and vSize+1 columns. hSize must be at least
                        // 1, because the first band of each column reads horizontals.get(0).
                        case 2: {
                            int index = op.position;
                            int hSize = op.hSize;
                            int vSize = op.vSize;
                            Cell cell = (Cell) cells.get(index);
                            cells.remove(cell);
                            ArrayList parts = new ArrayList<>();
                            ArrayList horizontals = new ArrayList<>(hSize);
                            Cell rest = new Cell(cell);
                            // The ratio is (steps-1)/steps, taken on what rest still covers. For
                            // hSize 2 the cuts are 2/3 and then 1/2 of the part kept. If the ratio
                            // counts from the top, the lines land at 2/3 and 1/3 of the cell,
                            // giving three equal rows.
                            for (int steps = hSize + 1; steps > 1; steps--) {
                                Edge edge = CellCutter.cut(rest, 1, (float) (steps - 1) / steps);
                                horizontals.add(edge);
                                // rest keeps the part above each new line, so the next, smaller
                                // ratio cuts only that part. horizontals therefore ends up ordered
                                // from the lowest line to the highest.
                                rest.bottomLine = edge;
                            }
                            ArrayList verticals = new ArrayList<>();
                            Cell column = new Cell(cell);
                            // Columns are peeled from the right. Each vertical cut makes a strip
                            // to the right of the edge, and that strip is split into bands. column
                            // then shrinks to the part left of the edge.
                            for (int rows = vSize + 1; rows > 1; rows--) {
                                Edge edge = CellCutter.cut(column, 2, (float) (rows - 1) / rows);
                                verticals.add(edge);
                                Cell strip = new Cell(column);
                                strip.leftLine = edge;
                                // Band 0 lies below the lowest line, and only its top is replaced.
                                // The last band lies above the highest line, and only its bottom
                                // is replaced. The bands between take a line on each side, so they
                                // are added bottom to top.
                                for (int count = 0; count <= horizontals.size(); count++) {
                                    Cell part = new Cell(strip);
                                    if (count == 0) {
                                        part.topLine = (Edge) horizontals.get(count);
                                    } else {
                                        if (count != horizontals.size()) {
                                            part.topLine = (Edge) horizontals.get(count);
                                        }
                                        part.bottomLine = (Edge) horizontals.get(count - 1);
                                    }
                                    parts.add(part);
                                }
                                column.rightLine = edge;
                            }
                            // The leftmost part still in column after the loop is banded the same
                            // way. With hSize 1 and vSize 1, this gives two columns of two cells
                            // each.
                            for (int count = 0; count <= horizontals.size(); count++) {
                                Cell part = new Cell(column);
                                if (count == 0) {
                                    part.topLine = (Edge) horizontals.get(count);
                                } else {
                                    if (count != horizontals.size()) {
                                        part.topLine = (Edge) horizontals.get(count);
                                    }
                                    part.bottomLine = (Edge) horizontals.get(count - 1);
                                }
                                parts.add(part);
                            }
                            ArrayList allLines = new ArrayList<>();
                            allLines.addAll(horizontals);
                            allLines.addAll(verticals);
                            // The Pair only groups the new lines and cells before they are
                            // appended to tasks and pending.
                            Pair pair = new Pair<>(allLines, parts);
                            lines.addAll((List) pair.first);
                            cells.addAll((List) pair.second);
                            resolveOverlaps();
                            sortItems();
                            Step record = new Step();
                            record.type = 2;
                            record.position = index;
                            record.hSize = hSize;
                            record.vSize = vSize;
                            history.add(record);
                            break;
                        }
                        // Strip split into partCount pieces. It uses horizontal cuts when
                        // orientation is 0 and vertical ones otherwise. The cell is fetched by
                        // index once; later pieces are removed by reference, so the re-sorting
                        // inside the loop does not affect which piece is cut next.
                        case 3: {
                            int index = op.position;
                            int partCount = op.parts;
                            int direction = op.orientation == 0 ? 1 : 2;
                            Cell cell = (Cell) cells.get(index);
                            // Each pass cuts the current piece at (n-1)/n and continues with the
                            // first piece, which is the upper or left one. For partCount 3 the
                            // cuts fall at 2/3 of the cell, then at 1/2 of that piece. A partCount
                            // of 1 or less makes no cut but is still recorded.
                            for (int n = partCount; n > 1; n--) {
                                ArrayList cellList = (ArrayList) this.pending;
                                cellList.remove(cell);
                                Edge edge = CellCutter.cut(cell, direction, (float) (n - 1) / n);
                                ((ArrayList) this.tasks).add(edge);
                                ArrayList pieces = new ArrayList<>();
                                if (edge.direction == 1) {
                                    Cell piece = new Cell(cell);
                                    piece.bottomLine = edge;
                                    pieces.add(piece);
                                    piece = new Cell(cell);
                                    piece.topLine = edge;
                                    pieces.add(piece);
                                } else if (edge.direction == 2) {
                                    Cell piece = new Cell(cell);
                                    piece.rightLine = edge;
                                    pieces.add(piece);
                                    piece = new Cell(cell);
                                    piece.leftLine = edge;
                                    pieces.add(piece);
                                }
                                cellList.addAll(pieces);
                                resolveOverlaps();
                                sortItems();
                                cell = (Cell) pieces.get(0);
                            }
                            Step record = new Step();
                            record.type = 3;
                            record.parts = partCount;
                            record.position = index;
                            // The orientation is written back as 0 for horizontal cuts and 1 for
                            // vertical ones. A step read with any nonzero orientation is therefore
                            // recorded as 1.
                            record.orientation = direction != 1 ? 1 : 0;
                            history.add(record);
                            break;
                        }
                        // Five-cell split around a centre square, with the cell's width and height
                        // taken in thirds. For a 300 by 300 cell at the origin, the lines run
                        // (0,100)-(200,100), (200,0)-(200,200), (100,200)-(300,200) and
                        // (100,100)-(100,300). That leaves a centre from 100 to 200 on both axes.
                        case 4: {
                            int index = op.position;
                            Cell cell = (Cell) cells.get(index);
                            cells.remove(cell);
                            ArrayList list = new ArrayList<>();
                            ArrayList list2 = new ArrayList<>();
                            float width = cell.width();
                            float height = cell.height();
                            float left = cell.left();
                            float top = cell.top();
                            float thirdHeight = height / 3.0F;
                            float upperY = top + thirdHeight;
                            PointF p1 = new PointF(left, upperY);
                            float thirdWidth = width / 3.0F;
                            float rightX = thirdWidth * 2.0F + left;
                            PointF p2 = new PointF(rightX, top);
                            float lowerY = thirdHeight * 2.0F + top;
                            PointF p3 = new PointF(width + left, lowerY);
                            float leftX = left + thirdWidth;
                            PointF p4 = new PointF(leftX, top + height);
                            PointF p5 = new PointF(leftX, upperY);
                            PointF p6 = new PointF(rightX, upperY);
                            PointF p7 = new PointF(rightX, lowerY);
                            PointF p8 = new PointF(leftX, lowerY);
                            Edge edge1 = new Edge(p1, p6);
                            Edge edge2 = new Edge(p2, p7);
                            Edge edge3 = new Edge(p8, p3);
                            Edge edge4 = new Edge(p5, p4);

                            // Each new edge is linked to the lines its two ends rest on
                            // (attachStart, attachEnd) and to the lines on either side of it
                            // (upper, lower). The four edges form a ring in which each touches the
                            // next, and the cell's own sides close the outer ends.
                            Edge leftEdge = edge1.attachStart = cell.leftLine;
                            edge1.attachEnd = edge2;
                            Edge topEdge = cell.topLine;
                            edge1.upper = topEdge;
                            edge1.lower = edge3;
                            edge2.attachStart = topEdge;
                            edge2.attachEnd = edge3;
                            edge2.upper = edge4;
                            Edge rightEdge = cell.rightLine;
                            edge2.lower = rightEdge;
                            edge3.attachStart = edge4;
                            edge3.attachEnd = rightEdge;
                            edge3.upper = edge1;
                            Edge bottomEdge = cell.bottomLine;
                            edge3.lower = bottomEdge;
                            edge4.attachStart = edge1;
                            edge4.attachEnd = bottomEdge;
                            edge4.upper = leftEdge;
                            edge4.lower = edge2;
                            list.add(edge1);
                            list.add(edge2);
                            list.add(edge3);
                            list.add(edge4);

                            // The pieces are added in this order: top-left bounded by edge2 and
                            // edge1; top-right, right of edge2 and above edge3; bottom-left, below
                            // edge1 and left of edge4; the centre bounded by all four new edges;
                            // and bottom-right, right of edge4 and below edge3.
                            Cell item = new Cell(cell);
                            item.rightLine = edge2;
                            item.bottomLine = edge1;
                            list2.add(item);
                            item = new Cell(cell);
                            item.leftLine = edge2;
                            item.bottomLine = edge3;
                            list2.add(item);
                            item = new Cell(cell);
                            item.rightLine = edge4;
                            item.topLine = edge1;
                            list2.add(item);
                            item = new Cell(cell);
                            item.topLine = edge1;
                            item.rightLine = edge2;
                            item.leftLine = edge4;
                            item.bottomLine = edge3;
                            list2.add(item);
                            item = new Cell(cell);
                            item.leftLine = edge4;
                            item.topLine = edge3;
                            list2.add(item);
                            Pair pair2 = new Pair<>(list, list2);
                            lines.addAll((List) pair2.first);
                            cells.addAll((List) pair2.second);
                            resolveOverlaps();
                            sortItems();
                            // Only the type and position are recorded, since this split takes no
                            // ratios or sizes.
                            Step record = new Step();
                            record.type = 4;
                            record.position = index;
                            history.add(record);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            // Slanted path: only types 1 and 2 are replayed. Every new cell also gets its corner
            // vertices set explicitly, from the cut lines' ends and from crossings computed by
            // SlantMath.intersect.
            default: {
                LayoutInfo info = (LayoutInfo) this.config;
                int size2 = info.steps.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    Step op2 = (Step) info.steps.get(i3);
                    int type = op2.type;
                    if (type == 0) {
                        throw new NullPointerException();
                    }
                    ArrayList history = (ArrayList) this.state;
                    ArrayList lines = (ArrayList) this.tasks;
                    ArrayList cells = (ArrayList) this.pending;
                    switch (type) {
                        // Cross split at the middle of both ends of each cut. The step's own
                        // ratios are not read, and the record keeps only the type and position.
                        case 1: {
                            int index5 = op2.position;
                            SlantCell cell = (SlantCell) cells.get(index5);
                            cells.remove(cell);
                            SlantEdge horizontal = SlantMath.cut(cell, 1, 0.5f, 0.5f);
                            SlantEdge vertical = SlantMath.cut(cell, 2, 0.5f, 0.5f);
                            lines.add(horizontal);
                            lines.add(vertical);
                            ArrayList parts = new ArrayList<>();
                            Vertex cross = new Vertex();
                            // cross receives the point where the two cuts meet. It serves as the
                            // inner corner of all four pieces.
                            SlantMath.intersect(cross, horizontal, vertical);
                            SlantCell newItem = new SlantCell(cell);
                            newItem.bottomLine = horizontal;
                            newItem.rightLine = vertical;
                            newItem.rightTop = vertical.start;
                            newItem.rightBottom = cross;
                            newItem.leftBottom = horizontal.start;
                            parts.add(newItem);
                            newItem = new SlantCell(cell);
                            newItem.bottomLine = horizontal;
                            newItem.leftLine = vertical;
                            newItem.leftTop = vertical.start;
                            newItem.rightBottom = horizontal.end;
                            newItem.leftBottom = cross;
                            parts.add(newItem);
                            newItem = new SlantCell(cell);
                            newItem.topLine = horizontal;
                            newItem.rightLine = vertical;
                            newItem.leftTop = horizontal.start;
                            newItem.rightTop = cross;
                            newItem.rightBottom = vertical.end;
                            parts.add(newItem);
                            newItem = new SlantCell(cell);
                            newItem.topLine = horizontal;
                            newItem.leftLine = vertical;
                            newItem.leftTop = cross;
                            newItem.rightTop = horizontal.end;
                            newItem.leftBottom = vertical.end;
                            parts.add(newItem);
                            cells.addAll(parts);
                            // Unlike the straight path, only the re-sort follows this split; no
                            // neighbour linking runs.
                            sortItems();
                            Step record = new Step();
                            record.type = 1;
                            record.position = index5;
                            history.add(record);
                            break;
                        }
                        // Grid split laid out like the straight one, except each line is tilted:
                        // the two ends of every cut sit 0.025 either side of the even ratio.
                        case 2: {
                            int index6 = op2.position;
                            int hSize = op2.hSize;
                            int vSize = op2.vSize;
                            SlantCell cell = (SlantCell) cells.get(index6);
                            cells.remove(cell);
                            PointF pointF = SlantMath.SHARED_POINT;
                            ArrayList parts = new ArrayList<>();
                            ArrayList horizontals = new ArrayList<>(hSize);
                            SlantCell rest = new SlantCell(cell);
                            // With hSize 1 there is one pass, with f6 = 0.5, so the cut runs from
                            // 0.475 at its start to 0.525 at its end. The vertical cuts below use
                            // the opposite signs and tilt the other way.
                            for (int i8 = hSize + 1; i8 > 1; i8--) {
                                float f6 = ((float) (i8 - 1)) / ((float) i8);
                                SlantEdge edge = SlantMath.cut(rest, 1, f6 - 0.025f, f6 + 0.025f);
                                horizontals.add(edge);
                                rest.bottomLine = edge;
                                rest.leftBottom = edge.start;
                                // rest also takes the cut's two ends as its bottom corners, so the
                                // next cut is measured on the shrunken shape.
                                rest.rightBottom = edge.end;
                            }
                            ArrayList verticals = new ArrayList<>();
                            SlantCell column = new SlantCell(cell);
                            for (int i9 = vSize + 1; i9 > 1; i9--) {
                                float f7 = ((float) (i9 - 1)) / ((float) i9);
                                SlantEdge edge = SlantMath.cut(column, 2, f7 + 0.025f, f7 - 0.025f);
                                verticals.add(edge);
                                SlantCell strip = new SlantCell(column);
                                strip.leftLine = edge;
                                strip.leftTop = edge.start;
                                strip.leftBottom = edge.end;
                                // The bands come bottom first, as on the straight path. Every
                                // band's top corners are recomputed as the crossings of its top
                                // line with its left and right lines.
                                for (int i10 = 0; i10 <= horizontals.size(); i10++) {
                                    SlantCell part = new SlantCell(strip);
                                    if (i10 == 0) {
                                        part.topLine = (SlantEdge) horizontals.get(i10);
                                    } else if (i10 == horizontals.size()) {
                                        part.bottomLine = (SlantEdge) horizontals.get(i10 - 1);
                                        Vertex bottomLeft = new Vertex();
                                        SlantMath.intersect(bottomLeft, part.bottomLine, part.leftLine);
                                        Vertex bottomRight = new Vertex();
                                        SlantMath.intersect(bottomRight, part.bottomLine, part.rightLine);
                                        part.leftBottom = bottomLeft;
                                        part.rightBottom = bottomRight;
                                    } else {
                                        part.topLine = (SlantEdge) horizontals.get(i10);
                                        part.bottomLine = (SlantEdge) horizontals.get(i10 - 1);
                                    }
                                    Vertex topLeft = new Vertex();
                                    SlantMath.intersect(topLeft, part.topLine, part.leftLine);
                                    Vertex topRight = new Vertex();
                                    SlantMath.intersect(topRight, part.topLine, part.rightLine);
                                    part.leftTop = topLeft;
                                    part.rightTop = topRight;
                                    parts.add(part);
                                }
                                // column shrinks to the part left of the edge and takes the edge's
                                // two ends as its right corners.
                                column.rightLine = edge;
                                column.rightTop = edge.start;
                                column.rightBottom = edge.end;
                            }
                            // The leftmost column that remains is banded the same way, with its
                            // corners found from the same crossings.
                            for (int i11 = 0; i11 <= horizontals.size(); i11++) {
                                SlantCell part = new SlantCell(column);
                                if (i11 == 0) {
                                    part.topLine = (SlantEdge) horizontals.get(i11);
                                } else if (i11 == horizontals.size()) {
                                    part.bottomLine = (SlantEdge) horizontals.get(i11 - 1);
                                    Vertex bottomLeft = new Vertex();
                                    SlantMath.intersect(bottomLeft, part.bottomLine, part.leftLine);
                                    Vertex bottomRight = new Vertex();
                                    SlantMath.intersect(bottomRight, part.bottomLine, part.rightLine);
                                    part.leftBottom = bottomLeft;
                                    part.rightBottom = bottomRight;
                                } else {
                                    part.topLine = (SlantEdge) horizontals.get(i11);
                                    part.bottomLine = (SlantEdge) horizontals.get(i11 - 1);
                                }
                                Vertex topLeft = new Vertex();
                                SlantMath.intersect(topLeft, part.topLine, part.leftLine);
                                Vertex topRight = new Vertex();
                                SlantMath.intersect(topRight, part.topLine, part.rightLine);
                                part.leftTop = topLeft;
                                part.rightTop = topRight;
                                parts.add(part);
                            }
                            ArrayList arrayList10 = new ArrayList<>();
                            arrayList10.addAll(horizontals);
                            arrayList10.addAll(verticals);
                            Pair combined = new Pair<>(arrayList10, parts);
                            lines.addAll((List) combined.first);
                            cells.addAll((List) combined.second);
                            // Link every line to the nearest lines sharing its start and end lines.
                            ArrayList allLines = (ArrayList) this.tasks;
                            for (int i12 = 0; i12 < allLines.size(); i12++) {
                                Line line = (Line) allLines.get(i12);
                                for (int i13 = 0; i13 < allLines.size(); i13++) {
                                    Line other = (Line) allLines.get(i13);
                                    if (other.direction() == line.direction() && other.startLine() == line.startLine() && other.endLine() == line.endLine()) {
                                        if (other.direction() == 1) {
                                            // other replaces the current lower line only when it
                                            // lies below this line and above that lower line, so
                                            // each match moves the link to a nearer line. A line
                                            // never matches itself, because its minY is not above
                                            // its own maxY. lowerLine must already be set, since
                                            // its bounds are read.
                                            if (other.maxY() < line.lowerLine().minY() && other.minY() > line.maxY()) {
                                                line.setLowerLine(other);
                                            }
                                        } else if (other.maxX() < line.lowerLine().minX() && other.minX() > line.maxX()) {
                                            line.setLowerLine(other);
                                        }
                                    }
                                }
                                // The upper pass mirrors the lower one: other must lie above this
                                // line and below the upper line currently linked.
                                for (int i14 = 0; i14 < allLines.size(); i14++) {
                                    Line other = (Line) allLines.get(i14);
                                    if (other.direction() == line.direction() && other.startLine() == line.startLine() && other.endLine() == line.endLine()) {
                                        if (other.direction() == 1) {
                                            if (other.minY() > line.upperLine().maxY() && other.maxY() < line.minY()) {
                                                line.setUpperLine(other);
                                            }
                                        } else if (other.minX() > line.upperLine().maxX() && other.maxX() < line.minX()) {
                                            line.setUpperLine(other);
                                        }
                                    }
                                }
                            }
                            sortItems();
                            // The record keeps hSize and vSize along with the position, matching
                            // the straight grid's record.
                            Step record = new Step();
                            record.type = 2;
                            record.position = index6;
                            record.hSize = hSize;
                            record.vSize = vSize;
                            history.add(record);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public Area getItem(int num) {
        // Straight cells come back in their current order. The slanted path re-sorts pending
        // before indexing, so num counts in comparator order there. An out-of-range num throws
        // IndexOutOfBoundsException from the list.
        switch (this.mode) {
            case 3:
                return (Area) ((ArrayList) this.pending).get(num);
            default:
                sortItems();
                return (SlantCell) ((ArrayList) this.pending).get(num);
        }
    }

    @Override
    public void applyInset(float paramFloat) {
        // Gives every straight cell the same padding on all four sides, then moves the outer left
        // and right edges inward from the saved bounds. For bounds 0, 0, 300, 200 and an inset of
        // 10, the left edge runs from (10,10) to (10,190) and the right edge from (290,10) to
        // (290,190).
        switch (this.mode) {
            case 3: {
                for (Object arrayObject : (ArrayList) this.pending) {
                    Cell cell = (Cell) arrayObject;
                    cell.paddingTop = cell.paddingBottom = cell.paddingRight = cell.paddingLeft = paramFloat;
                }
                ((Cell) this.current).leftLine.start.set(((RectF) this.handler).left + paramFloat, ((RectF) this.handler).top + paramFloat);
                ((Cell) this.current).leftLine.end.set(((RectF) this.handler).left + paramFloat, ((RectF) this.handler).bottom - paramFloat);
                ((Cell) this.current).rightLine.start.set(((RectF) this.handler).right - paramFloat, ((RectF) this.handler).top + paramFloat);
                ((Cell) this.current).rightLine.end.set(((RectF) this.handler).right - paramFloat, ((RectF) this.handler).bottom - paramFloat);
                // refresh then updates every split line after the outline has moved.
                refresh();
                return;
            }
            default: {
                for (Object arrayObject : (ArrayList) this.pending) {
                    SlantCell cell = (SlantCell) arrayObject;
                    cell.getClass();
                    cell.getClass();
                    cell.getClass();
                    cell.getClass();
                }
                ((SlantCell) this.current).leftLine.start.set(((RectF) this.handler).left + paramFloat, ((RectF) this.handler).top + paramFloat);
                ((SlantCell) this.current).leftLine.end.set(((RectF) this.handler).left + paramFloat, ((RectF) this.handler).bottom - paramFloat);
                ((SlantCell) this.current).rightLine.start.set(((RectF) this.handler).right - paramFloat, ((RectF) this.handler).top + paramFloat);
                ((SlantCell) this.current).rightLine.end.set(((RectF) this.handler).right - paramFloat, ((RectF) this.handler).bottom - paramFloat);
                ((SlantCell) this.current).update();
                // The outer slanted cell gets its update call right after its side edges move, and
                // before refresh walks the lines and cells.
                refresh();
                return;
            }
        }
    }

    @Override
    public void sortItems() {
        // Both branches sort pending in place with the comparator from appContext.
        // Collections.sort is stable, so cells the comparator ranks equal keep their relative
        // order.
        switch (this.mode) {
            case 3:
                Collections.sort((ArrayList) this.pending, (OrderComparator) this.appContext);
                return;
            default:
                Collections.sort((ArrayList) this.pending, (OrderComparator) this.appContext);
                return;
        }
    }

    @Override
    public int size2() {
        // Number of cells currently in pending. It is 1 right after setBounds or reset, and each
        // split adds its pieces minus the one removed.
        switch (this.mode) {
            case 3:
                return ((ArrayList) this.pending).size();
            default:
                return ((ArrayList) this.pending).size();
        }
    }

    @Override
    public ArrayList getTasks() {
        // Returns the live list of split lines rather than a copy. It never includes the four
        // outline edges.
        switch (this.mode) {
            case 3:
                return (ArrayList) this.tasks;
            default:
                return (ArrayList) this.tasks;
        }
    }

    /**
     * Builds application data from the slots the eight-argument constructor filled. Six slots are
     * required and are checked in order; state and config may be null. str gains " sdkVersion"
     * when appContext is null and " gmpAppId" when pending is null, and the later checks pass it
     * through a_2.f with their own names. Only an empty str leads to the result.
     */
    public ApplicationData getAnnotation() {
        String str = (this.appContext == null) ? " sdkVersion" : "";
        if (this.pending == null) {
            str = str.concat(" gmpAppId");
        }
        if (this.handler == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " platform");
        }
        if (this.tasks == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " installationUuid");
        }
        if (this.current == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " buildVersion");
        }
        if (this.extras == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " displayVersion");
        }
        if (str.isEmpty()) {
            // The casts fix the slot types: appContext, pending, tasks, current and extras must
            // hold Strings and handler an Integer. Anything else makes this line throw
            // ClassCastException.
            return new ApplicationData((String) this.appContext, (String) this.pending, (Integer) this.handler, (String) this.tasks, (String) this.current, (String) this.extras, (AppDetails) this.state, (AppExtras) this.config);
        }
        // Reached when any required slot was null. The call ends with the collected text after the
        // fixed prefix.
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Same pattern for exit information. Seven slots are required, and only config, a String, may
     * be null.
     */
    public ExitInfo getProcessInfo() {
        String str = (this.appContext == null) ? " pid" : "";
        if (this.pending == null) {
            str = str.concat(" processName");
        }
        if (this.handler == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " reasonCode");
        }
        if (this.tasks == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " importance");
        }
        if (this.current == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " pss");
        }
        if (this.extras == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " rss");
        }
        if (this.state == null) {
            str = kotlin.collections.unsigned.a_2.f(str, " timestamp");
        }
        if (str.isEmpty()) {
            // pid, reasonCode and importance must be Integers, and pss, rss and timestamp must be
            // Longs. A boxed value of another type fails its cast here.
            return new ExitInfo((Integer) this.appContext, (String) this.pending, (Integer) this.handler, (Integer) this.tasks, (Long) this.current, (Long) this.extras, (Long) this.state, (String) this.config);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    // Links every line to the nearest parallel lines that overlap it on either side.
    public void resolveOverlaps() {
        ArrayList lines = (ArrayList) this.tasks;
        for (int i = 0; i < lines.size(); i++) {
            Line line = (Line) lines.get(i);

            for (int j = 0; j < lines.size(); j++) {
                Line other = (Line) lines.get(j);

                if (other != line && other.direction() == line.direction()) {
                    if (other.direction() == 1) {
                        // Horizontal lines (direction 1) count as neighbours only when their X
                        // ranges overlap with strict bounds, so lines that just touch end to end
                        // are ignored. Vertical lines test their Y ranges the same way.
                        if (other.maxX() > line.minX() && line.maxX() > other.minX()) {
                            // other becomes the lower line only when it lies below this line and
                            // above the one currently linked, so the pass settles on the nearest.
                            // lowerLine must be non-null before this runs. Every pair is compared,
                            // so the cost grows with the square of the line count.
                            if (other.maxY() < line.lowerLine().minY() && other.minY() > line.maxY()) {
                                line.setLowerLine(other);
                            }
                        }
                    } else {
                        if (other.maxY() > line.minY() && line.maxY() > other.minY()) {
                            // For vertical lines, the lower line is the one to the right: other
                            // must have a greater X than this line and a smaller X than the line
                            // currently linked.
                            if (other.maxX() < line.lowerLine().minX() && other.minX() > line.maxX()) {
                                line.setLowerLine(other);
                            }
                        }
                    }
                }
            }

            // The upper pass mirrors the lower one, using the line above, or the line to the left
            // for vertical lines.
            for (int j = 0; j < lines.size(); j++) {
                Line other = (Line) lines.get(j);
                if (other != line && other.direction() == line.direction()) {
                    if (other.direction() == 1) {
                        if (other.maxX() > line.minX() && line.maxX() > other.minX()) {
                            if (other.minY() > line.upperLine().maxY() && other.maxY() < line.minY()) {
                                line.setUpperLine(other);
                            }
                        }
                    } else {
                        if (other.maxY() > line.minY() && line.maxY() > other.minY()) {
                            if (other.minX() > line.upperLine().maxX() && other.maxX() < line.minX()) {
                                line.setUpperLine(other);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Extends the map from collectInfo with further signal values. A key written here replaces any
     * value already stored under the same name.
     */
    public HashMap collectMetrics() {
        HashMap hashMap = collectInfo();
        df signals = (df) this.pending;
        Task task = (Task) signals.v;
        U2_2 info = Eu.a;
        // The task's result is used only when the task has succeeded; otherwise the value from
        // Eu.a is used as it is.
        if (task.isSuccessful()) {
            info = (U2_2) task.getResult();
        }
        hashMap.put("gai", ((zu) this.appContext).b);
        hashMap.put("did", info.s0());
        hashMap.put("dst", info.h0() - 1);
        hashMap.put("doo", info.e0());
        r3_2 network = (r3_2) this.current;
        // nt is written only when current holds a value. It stays -1 when no capabilities are
        // stored or none of the three transports checked is present.
        if (network != null) {
            long networkType = -1L;
            // The lock is on the r3_2 class itself, so capability reads from every instance go
            // through one monitor.
            synchronized (r3_2.class) {
                NetworkCapabilities capabilities = (NetworkCapabilities) network.o;
                if (capabilities != null) {
                    // Transports are tried in the order 4, 1, 0, and the first one present wins,
                    // mapped to 2, 1 and 0. A network that has both 4 and 1 yields 2.
                    if (capabilities.hasTransport(4)) {
                        networkType = 2L;
                    } else if (((NetworkCapabilities) network.o).hasTransport(1)) {
                        networkType = 1L;
                    } else if (((NetworkCapabilities) network.o).hasTransport(0)) {
                        networkType = 0L;
                    }
                }
            }
            hashMap.put("nt", networkType);
        }
        F3_2 visibility = (F3_2) this.extras;
        // When extras holds a tracker, vs is its b minus a while d is set, and -1 otherwise. vf is
        // read and cleared: c is sent once and reset to -1. A stored 5 goes out on one call, and
        // the next call sends -1 unless c is set again.
        if (visibility != null) {
            hashMap.put("vs", visibility.d ? visibility.b - visibility.a : -1L);
            F3_2 tracker = (F3_2) this.extras;
            long lastValue = tracker.c;
            tracker.c = -1L;
            hashMap.put("vf", lastValue);
        }
        return hashMap;
    }


    public Ex fetchResponse(String str, String str2) {
        // This path needs a Context in pending, an xf in appContext and an Executor in current. A
        // slot holding another type fails its cast.
        Context context = (Context) this.pending;
        Gt gt = th.f(context, 11);
        gt.zzh();
        A9_2 a9 = zzt.zzf();
        Kt kt = ((xf) this.appContext).c();
        E9_2 e9 = a9.a(context, (Hd) this.handler, kt);
        Yz b1 = D9_2.b;
        G9_2 g9 = e9.a("google.afma.response.normalize", b1, b1);
        Yx yx = Kv.l0("");
        I9_2 i9 = new I9_2(str, 6, str2);
        Executor executor = (Executor) this.current;
        // Three stages are chained with Kv.x0, each on the executor from current: first the I9_2
        // made from both arguments, then a q8_2 around the function obtained under
        // google.afma.response.normalize, then a q8_2 around this controller. The chain is passed
        // to th.a0 with state and gt and then returned.
        Ex ex = Kv.x0(Kv.x0(Kv.x0(yx, i9, executor), new q8_2(g9, 11), executor), new q8_2(this, 12), executor);
        th.a0(ex, (Jt) this.state, gt, false);
        return ex;
    }

    /**
     * Replaces an ad_types array whose first entry is "unknown" with a one-entry array holding the
     * String in extras, then returns the JSON re-serialised. If the first entry is anything else,
     * the array is kept, but the output is still re-serialised text.
     */
    public String updateAdTypes(String html) {
        try {
            JSONObject json = new JSONObject(html);
            JSONArray adTypes = json.getJSONArray("ad_types");
            if (adTypes != null) {
                if ("unknown".equals((String) adTypes.getString(0))) {
                    json.put("ad_types", new JSONArray().put((String) this.extras));
                }
            }
            return json.toString();
        } catch (JSONException e) {
            Dd.zzj("Failed to update the ad types for rendering. ".concat(e.toString()));
            return html;
        }
    }

    /**
     * Builds the base map that collectMetrics extends. v and gms come from appContext, int comes
     * from the result of the w task when it succeeded (else Fu.a), and up comes from tasks. t
     * holds a new Throwable, which captures the stack at the moment of the call.
     */
    public HashMap collectInfo() {
        HashMap hashMap = new HashMap<>();
        df signals = (df) this.pending;
        Task task = (Task) signals.w;
        U2_2 fallback = Fu.a;
        U2_2 info = task.isSuccessful() ? (U2_2) task.getResult() : fallback;
        zu versions = (zu) this.appContext;
        hashMap.put("v", versions.a);
        hashMap.put("gms", versions.c);
        hashMap.put("int", info.t0());
        hashMap.put("up", ((w3_2) this.tasks).a);
        hashMap.put("t", new Throwable());
        SignalCounters counters = (SignalCounters) this.state;

        // The eight counters are added only when state holds a SignalCounters. Otherwise those
        // keys are absent rather than zero.
        if (counters != null) {
            hashMap.put("tcq", counters.tcq);
            hashMap.put("tpq", counters.tpq);
            hashMap.put("tcv", counters.tcv);
            hashMap.put("tpv", counters.tpv);
            hashMap.put("tchv", counters.tchv);
            hashMap.put("tphv", counters.tphv);
            hashMap.put("tcc", counters.tcc);
            hashMap.put("tpc", counters.tpc);
        }
        return hashMap;
    }
}
