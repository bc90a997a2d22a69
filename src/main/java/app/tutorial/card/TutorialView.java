/*
 * Output surface for the presenter, implemented by TutorialCardViewUpdater.
 */
package app.tutorial.card;

public interface TutorialView{
   void setImageResource(int resId);

   void setTitle(String title);

   void setSubtitle(String subtitle);

   void setVisible(boolean isVisible);
}
