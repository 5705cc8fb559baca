package com.SydaNix.game.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * Keeps the screens on a stack, and only the top one receives update and render. pop and set
 * dispose the state they remove; set swaps only the top state and leaves the ones below it alone.
 * On an empty stack, each call raises an EmptyStackException.
 */
public class GameStateManager {
    private Stack<State> stkstates;
    public GameStateManager(){
        stkstates = new Stack<>();
    }

    public void push(State state){
        stkstates.push(state);
    }

    public void pop(){
        stkstates.pop().dispose();
    }

    public void set(State state){
        stkstates.pop().dispose();
        stkstates.push(state);
    }

    public void update(float dt){
        stkstates.peek().update(dt);
    }

    public void render(SpriteBatch sb){
        stkstates.peek().render(sb);
    }

}
