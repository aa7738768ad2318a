/*
 * Holds one layout's settings on top of BackgroundItem: its child shapes, gravity, padding, text
 * size, label, and border and shadow widths. The two width setters also copy the width into each
 * child shape already attached, border as thickness and shadow as priority, so their effect on the
 * shapes depends on calling setChildren first.
 */
package app.pip;

import java.util.List;

import resource.BackgroundItem;
import app.curve.BezierShape;

public class PipItem extends BackgroundItem {

   private int borderWidth = 0;
   List children = null;
   int gravity = -1;
   private String label;
   int offset = 0;
   int padding = 0;
   int priority = 1;
   private int shadowWidth = 0;
   int textSize = 12;

   public int getGravity() {
      return this.gravity;
   }

   public List getChildren() {
      return this.children;
   }

   public int getTextSize() {
      return this.textSize;
   }

   public int getPadding() {
      return this.padding;
   }

   public void setGravity(int gravity) {
      this.gravity = gravity;
   }

   public void setChildren(List children) {
      this.children = children;
   }

   public void setTextSize(int size) {
      this.textSize = size;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   /**
    * With children null the loop is skipped and only the field changes; each element is cast to
    * BezierShape, so a list holding anything else throws ClassCastException.
    */
   public void setBorderWidth(int w) {
      List shapes = this.children;
      if (shapes != null) {
         for (int index = 0; index < shapes.size(); index++) {
            ((BezierShape) shapes.get(index)).setThickness(w);
         }
      }

      this.borderWidth = w;
   }

   public void setShadowWidth(int w) {
      List shapes = this.children;
      if (shapes != null) {
         for (int index = 0; index < shapes.size(); index++) {
            ((BezierShape) shapes.get(index)).setPriority(w);
         }
      }

      this.shadowWidth = w;
   }

   public void setPadding(int padding) {
      this.padding = padding;
   }
}
