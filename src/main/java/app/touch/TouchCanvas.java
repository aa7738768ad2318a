package app.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.item.CanvasItem;
import app.item.ItemState;
import app.view.ActionListener;
import app.view.TouchHandler;
import app.view.Viewport;
import app.controller.BaseCanvasController;

import java.util.LinkedList;
import java.util.List;

/**
 * <b>Classe de desenho e manipuladora de eventos de toque da tela.</b>
 */
public class TouchCanvas extends BaseCanvasController {

	/**
	 * Superfície desenhada antes dos itens; fornece as dimensões do snapshot.
	 */
	private Viewport surface;

	/**
	 * Lista de itens de registro para interação com toques na tela.
	 */
	private List items = new LinkedList();

	/**
	 * Referência para o "background" da superfície da tela.
	 */

	private BitmapDrawable background;

	/**
	 * Indica que a área de desenho está liberada para desenhos.
	 */

	private boolean drawEnabled;

	/**
	 * Referência para o detectador de gesto.
	 */

	private GestureDetector gestureDetector;

	/**
	 * Controla eventos de toque na tela.
	 */

	private TouchHandler touchHandler;

	private ActionListener listener;

	CanvasItem selected;

	/**
	 * Whether the current press began on a handle or a button. The gesture detector does not see
	 * such a press, so none of its events may reach the detector either.
	 */
	private boolean pressOnMark;

	@Override
	public void addItem(final CanvasItem item) {
		items.add(item);
	}

	@Override
	public void clearPressed() {
		if (touchHandler != null) {
			touchHandler.showSelection = false;
		}
	}

	@Override
	public void releaseItems() {
		if (items != null) {
			if (items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					// Started items are released before the list is emptied.
					final CanvasItem item = (CanvasItem) items.get(i);
					if (item.getState().isStarted()) {
						item.getState().release();
					}
				}
			}
			synchronized (items) {
				items.clear();
			}
		}
	}

	@Override
	public Bitmap snapshot() {

		// Selection is hidden first so the selection marks of the touch handler are not drawn into
		// the snapshot.
		if (touchHandler != null && touchHandler.showSelection) {
			touchHandler.showSelection = false;
		}

		// The surface must already be set here; its current size gives the bitmap size.
		final int width = surface.getWidth();
		final int height = surface.getHeight();

		// Maps base coordinates onto the current size: a base width of 480 drawn at a width of 960
		// gives scaleX 2.0.
		final float scaleX = (float) width / surface.getBaseWidth();
		final float scaleY = (float) height / surface.getBaseHeight();

		final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas c = new Canvas(b);

		c.scale(scaleX, scaleY);

		// Desenha o conteúdo no canvas.

		drawContent(c);

		// Retorna o bitmap.

		return b;
	}

	@Override
	public void drawContent(final Canvas c) {
		// While drawing is not enabled nothing is drawn, so a snapshot taken then is an empty
		// bitmap.
		if (drawEnabled) {
			if (surface != null) {
				// Desenha a superfície.

				surface.draw(c);
			}

			if (items != null) {
				// Percorre a quantidade de itens em exibição.

				for (int i = 0; i < items.size(); i++) {
					((CanvasItem) items.get(i)).draw(c); // Desenha o item.
				}
			}

			if (touchHandler != null) touchHandler.draw(c);
			if (background != null) background.draw(c);
		}
	}

	@Override
	public ItemState getSelectedState() {
		// Reads the selection held by the touch handler, not the selected field.
		final CanvasItem item = touchHandler.getSelectedItem();
		if (item != null) return item.getState();
		return null;
	}

	@Override
	public CanvasItem getSelected() {
		return selected;
	}

	@Override
	public List getItems() {
		return items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getActiveCount() {
		int count = 0;
		if (items != null) {
			if (items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {// percorre quantidade
														// de
														// itens em exibição.
					final CanvasItem item = (CanvasItem) items.get(i);
					// Counts the items whose state is not started.
					if (!item.getState().isStarted()) {
						count++;
					}
				}
			}
		}
		return count;
	}

	@Override
	public void enableDrawing() {
		drawEnabled = true;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent e) {

		// A press on a handle or a button returns early, so the gesture detector never sees that
		// down event. Only other presses change the selection.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			pressOnMark = touchHandler.hitsHandle((int) e.getX(), (int) e.getY())
					|| touchHandler.hitsButton((int) e.getX(), (int) e.getY());
			// The touch handler must be set before any touch event arrives.
			if (touchHandler.hitsHandle((int) e.getX(), (int) e.getY())) {
				return touchHandler.onTouch(e);
			} else if (touchHandler.hitsButton((int) e.getX(), (int) e.getY())) {
				if (listener != null) {
					listener.onButtonPressed();
				}
				return touchHandler.onTouch(e);
			} else {
				final CanvasItem item = findItemAt(e.getX(), e.getY());
				if (item != null) {
					touchHandler.showSelection = true;
					selected = item;
					touchHandler.setSelectedItem(item);

				} else {
					touchHandler.setSelectedItem(null);
					selected = null;
					if (listener != null) {
						listener.onNothingSelected();
					}
				}
			}
		}

		if (gestureDetector != null && !pressOnMark) {
			gestureDetector.onTouchEvent(e);
		}

		return touchHandler.onTouch(e);
	}

	@Override
	public void removeSelected() {
		// Removes the item the touch handler holds as selected and clears it there. The selected
		// field is left unchanged.
		final CanvasItem item = touchHandler.getSelectedItem();
		if (item != null) {
			items.remove(item);
			touchHandler.setSelectedItem(null);
		}
	}

	@Override
	public void setSurface(final Viewport surface) {
		this.surface = surface;
	}

	@Override
	public void setListener(final ActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setItemsEnabled(final boolean enabled) {
		if (items != null) {
			synchronized (items) {
				if (items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						final CanvasItem item = (CanvasItem) items.get(i);
						// Only started items have their enabled flag changed.
						if (item.getState().isStarted()) {
							item.getState().setEnabled(enabled);
						}
					}
				}
			}
		}
	}

	/**
	 * Define o manipulador de eventos de toque.
	 */

	@Override
	public void setTouchHandler(final TouchHandler touchHandler) {
		this.touchHandler = touchHandler;

		// The detector keeps the context of the first touch handler. Later handlers reuse the same
		// detector.
		if (gestureDetector == null) {// só cria o objeto se ele já não estiver
										// inicializado.
			gestureDetector = new GestureDetector(this.touchHandler.getContext(),
					new GestureDetector.SimpleOnGestureListener() {
						@Override
						public boolean onDown(final MotionEvent e) {
							final CanvasItem item = findItemAt(e.getX(), e.getY());
							if (item != null) {
								if (listener != null) {
									listener.onItemDown(item.getState());
								}
							} else {
								if (listener != null) {
									listener.onNothingSelected();
								}
							}

							return false;
						}

						@Override
						public void onLongPress(final MotionEvent e) {
						}

						@Override
						public boolean onDoubleTap(final MotionEvent e) {
							if (listener != null) {
								listener.onDoubleTap();
							}
							return false;
						}

						@Override
						public boolean onFling(final MotionEvent e1,
								final MotionEvent e2, final float velocityX,
								final float velocityY) {
							return false;
						}

						@Override
						public void onShowPress(final MotionEvent e) {

						}

						@Override
						public boolean onSingleTapUp(final MotionEvent e) {
							final CanvasItem clickedItem = pickItemAt(e.getX(),
									e.getY());
							if (clickedItem != null) {
								// Move o item tocado para o fim da lista.
								removeItem(clickedItem);
								// Re-adding puts the tapped item at the end of the list. It is
								// then drawn after the others and is found first by the backward
								// searches.
								addItem(clickedItem);
							}
							return true;
						}

						@Override
						public boolean onScroll(final MotionEvent e1,
								final MotionEvent e2, final float distanceX,
								final float distanceY) {
							return false;
						}
					});
		}
	}

	@Override
	public void setSurfaceSize(final int w, final int h) {
		if (surface != null) {
			surface.setWidth(w);
			surface.setHeight(h);
		}
	}

	/**
	 * Encontra um item na localização x, y fornecida.
	 */

	public CanvasItem findItemAt(final float px, final float py) {
		// Percorre a lista de itens registrados de trás para frente,
		// de tal forma que os itens mais recentes terão prioridade sobre
		// os demais, quando em contato como o evento de toque.

		for (int i = getItemCount() - 1; i >= 0; i--) {
			final CanvasItem item = (CanvasItem) items.get(i);

			// Verifica se o item está habilitado e se ele possui uma área
			// de cobertura em contato com o evento de toque. Em caso
			// positivo, retorna a referencia para o item.

			if (item.enabled) {
				// Disabled items are skipped even when the point falls inside them.
				if (item.contains(px, py)) {
					return item;
				}
			}

		}
		return null;
	}

	/**
	 * Same search as findItemAt, but a hit is also reported to the listener as a tap. The item is
	 * returned whether or not a listener is set.
	 */
	public CanvasItem pickItemAt(final float px, final float py) {
		// Percorre a lista de itens de trás para frente,
		// de tal forma que os itens mais recentes terão prioridade sobre
		// os demais.

		for (int i = getItemCount() - 1; i >= 0; i--) {
			final CanvasItem item = (CanvasItem) items.get(i);

			// Verifica se o item está habilitado e se ele possui uma área
			// de cobertura em contato com o evento de toque.

			if (item.enabled) {

				if (item.contains(px, py)) {
					if (listener != null) {
						listener.onItemTapped(item.getState());
					} else {
						return item;
					}
					return item;
				}

			}

		}

		// Retorna nulo, caso não encontre nenhum item na posição especificada.

		return null;
	}

	public void removeItem(final CanvasItem item) {
		items.remove(item);
	}
}
